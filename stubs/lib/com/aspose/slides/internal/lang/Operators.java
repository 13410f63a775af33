// Stand-in for Aspose.Slides Operators.
package com.aspose.slides.internal.lang;
public class Operators {
 public static <T> T as(Object a,Class<T> b) {return null;}
 public static <T> boolean is(Object a,Class<T> b) {return false;}
 public static <T> boolean isInstance(Object a,Class<T> b) {return false;}
 public static <T> T asType(Object a,Class<T> b) {return null;}
 public static int toInt(float a,int b) {return 0;}
 public static <T> Object typeOf(Class<T> a) {return null;}
 public static Long cast(float a,int b) {return null;}
}
