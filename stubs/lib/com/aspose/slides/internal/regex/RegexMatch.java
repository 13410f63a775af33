// Stand-in for Aspose.Slides RegexMatch.
package com.aspose.slides.internal.regex;
public class RegexMatch {
 public String getValue() {return null;}
}
