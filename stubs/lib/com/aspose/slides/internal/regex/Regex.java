// Stand-in for Aspose.Slides Regex.
package com.aspose.slides.internal.regex;
public class Regex {
 public boolean isMatch(String a) {return false;}
 public Iterable<Match> matches(String a) {return null;}
 public Regex(String a) {}
 public Regex(String a,int b) {}
 public String replace(String a,String b) {return null;}
}
