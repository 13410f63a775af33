// Stand-in for Aspose.Slides for_.
package com.aspose.slides.internal.mh;
public class for_ {
 public static <T> boolean do__19(Object a,Class<T> b) {return false;}
 public static <T> T do__15(Object a,Class<T> b) {return null;}
 public static <T> boolean if__7(Object a,Class<T> b) {return false;}
}
