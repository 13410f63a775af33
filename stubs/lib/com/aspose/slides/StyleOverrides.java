// Stand-in for the type TextFrameFormat.getStyleOverrides() returns.
package com.aspose.slides;
class StyleOverrides {
 ParagraphFormat applyLevel(int a,ParagraphFormat b) {return null;}
 ParagraphFormat applyDefault(ParagraphFormat a) {return null;}
}
