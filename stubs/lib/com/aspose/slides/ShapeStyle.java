// Stand-in for Aspose.Slides ShapeStyle.
package com.aspose.slides;
class ShapeStyle implements IShapeStyle {
 ShapeStyle(GeometryShape a) {}
 public int getFontCollectionIndex() {return 0;}
 public IColorFormat getEffectColor() {return null;}
 /**
  * Color getters give null, unlike Aspose.Slides.
  */
 public IColorFormat getFillColor() {return null;}
 public IColorFormat getLineColor() {return null;}
 public IColorFormat getFontColor() {return null;}
 public void setFillStyleIndex(short a) {}
 public void setLineStyleIndex(int a) {}
 public void setFontCollectionIndex(byte a) {}
 public void setEffectStyleIndex(long a) {}
}
