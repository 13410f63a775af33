// Stand-in for Aspose.Slides TypeUtil.
package com.aspose.slides.internal.types;
public class TypeUtil {
 public static <T> boolean isType(Object a,Class<T> b) {return false;}
 public static <T> T asType(Object a,Class<T> b) {return null;}
}
