// Stand-in for Aspose.Slides SmartArt.
package com.aspose.slides;
class SmartArt extends Shape implements ISmartArt {
 SmartArt(ShapeCollection a) {}
 SmartArt(ShapeCollection a,Presentation b,int c) {}
 void initShapeStyle() {}
 void setName(String a) {}
 /**
  * Gives null, unlike Aspose.Slides, which returns the nodes.
  */
 public Iterable<?> getAllNodes() {return null;}
}
