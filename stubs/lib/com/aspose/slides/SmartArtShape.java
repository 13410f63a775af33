// Stand-in for Aspose.Slides SmartArtShape.
package com.aspose.slides;
class SmartArtShape extends GeometryShape {
 public SmartArtShape() { super(null, null, null); }
 TextFrame getTextFrameImpl() {return null;}
}
