// Stand-in for Aspose.Slides TextStyle.
package com.aspose.slides;
class TextStyle implements ITextStyle {
 /**
  * Gives null, unlike Aspose.Slides.
  */
 public ParagraphFormat getLevel(int a) {return null;}
 public ParagraphFormat getDefaultParagraphFormat() {return null;}
 void applyFrom(TextStyle a) {}
 void setLevelFormat(int a,ParagraphFormat b) {}
}
