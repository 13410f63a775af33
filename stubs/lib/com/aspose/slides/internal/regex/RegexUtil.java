// Stand-in for Aspose.Slides RegexUtil.
package com.aspose.slides.internal.regex;
public class RegexUtil {
 public static String replace(String a,String b,String c,int d) {return null;}
 public static Iterable<RegexMatch> matches(String a,String b,int c) {return null;}
}
