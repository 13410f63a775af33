// Stand-in for Aspose.Slides ParagraphFormat.
package com.aspose.slides;
class ParagraphFormat implements IParagraphFormat {
 ParagraphFormat(Paragraph a) {}
 boolean case__2() {return false;}
 public IPortionFormat getDefaultPortionFormat() {return null;}
 ParagraphFormat(ParagraphFormat a,TextFrame b) {}
 ParagraphFormat inheritFrom(ParagraphFormat a) {return null;}
 ParagraphFormat(IChartCellContainer a) {}
 float getMarginLeft() {return 0;}
 String getDepthValue() {return null;}
 Portion new__2() {return null;}
 void do__6(ParagraphFormat a) {}
 void int__4(ParagraphFormat a) {}
 void class__2() {}
 void if__5(IParagraphFormat a) {}
 /**
  * The alignment is ignored, unlike Aspose.Slides.
  */
 public void setAlignment(int a) {}
}
