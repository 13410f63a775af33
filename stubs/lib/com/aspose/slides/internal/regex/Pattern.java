// Stand-in for Aspose.Slides Pattern.
package com.aspose.slides.internal.regex;
public class Pattern {
 public static String replace(String a,String b,String c) {return null;}
}
