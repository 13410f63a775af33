// Stand-in for Aspose.Slides PortionFormat.
package com.aspose.slides;
class PortionFormat {
 boolean long__2() {return false;}
 Object getParent_Immediate() {return null;}
 ColorFormat getHighlightColor() {return null;}
 IHyperlink getHyperlinkClick() {return null;}
 boolean getSmartTagClean() {return false;}
 void do__9(Portion a) {}
 void if__5(IPortionFormat a) {}
 void setSmartTagClean(boolean a) {}
}
