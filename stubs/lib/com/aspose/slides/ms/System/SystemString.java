// Stand-in for Aspose.Slides SystemString.
package com.aspose.slides.ms.System;
public class SystemString {
 public static boolean areEqual(String a,String b) {return false;}
 public static String EMPTY;
}
