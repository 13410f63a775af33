// Stand-in for Aspose.Slides Portion.
package com.aspose.slides;
class Portion implements IPortion {
 Portion(PortionFormat a) {}
 Portion(Portion a) {}
 boolean char__2() {return false;}
 PortionFormat do__4;
 Portion(String a) {}
 public PortionFormat getPortionFormat() {return null;}
 Paragraph getOwnerParagraph() {return null;}
 Portion() {}
 /**
  * Gives null, and setText stores nothing, unlike Aspose.Slides.
  */
 public String getText() {return null;}
 Object case__2() {return null;}
 void do__9(PortionCollection a) {}
 Object try__3() {return null;}
 void void__2() {}
 Portion_If4 if__4() {return null;}
 String getRawText() {return null;}
 void setRawText(String a) {}
 Object do__5(Portion a) {return null;}
 void if__5(Object a) {}
 public void setText(Object a) {}
}
