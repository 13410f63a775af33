// Stand-in for Aspose.Slides FillFormatData.
package com.aspose.slides;
class FillFormatData {
 boolean isInherited() {return false;}
 int getFillType() {return 0;}
 void resolveStyledColors(Slide a,Object b) {}
 void resolveStyledColors(BaseSlide a,Object b) {}
}
