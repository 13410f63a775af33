// Stand-in for Aspose.Slides public_.
package com.aspose.slides.internal.ml;
public class public_ {
 public static String[] int__4() {return null;}
 public static boolean do__11() {return false;}
 public static String do__4(String a) {return null;}
}
