// Stand-in for Aspose.Slides Match.
package com.aspose.slides.internal.regex;
public class Match {
 public int getIndex() {return 0;}
 public int getLength() {return 0;}
}
