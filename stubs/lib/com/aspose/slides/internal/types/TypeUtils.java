// Stand-in for Aspose.Slides TypeUtils.
package com.aspose.slides.internal.types;
public class TypeUtils {
 public static <T> boolean isInstanceOf(Object a,Class<T> b) {return false;}
}
