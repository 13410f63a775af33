// Stand-in for Aspose.Slides AutoShape.
package com.aspose.slides;
class AutoShape extends GeometryShape implements IAutoShape {
 public TextFrame getTextFrame() {return null;}
 boolean isTextHolder() {return false;}
 String[] getTextParts() {return null;}
 AutoShape(ShapeCollection a) { super(null, null, null); }
 TextFrame getTextFrameImpl() {return null;}
 IPlaceholder getPlaceholder() {return null;}
 void setName(String a) {}
 void addTextFrame(String a) {}
 public void setShapeType(int a) {}
 AutoShapeLock getAutoShapeLock() {return null;}
 void setRawFrame(ShapeFrame a) {}
}
