// Stand-in for Aspose.Slides Operators.
package com.aspose.slides.internal.runtime;
public class Operators {
 public static int toInt32(float a,int b) {return 0;}
 public static <T> boolean isInstanceOf(Object a,Class<T> b) {return false;}
}
