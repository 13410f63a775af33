// Stand-in for Aspose.Slides ShapeFrame.
package com.aspose.slides;
class ShapeFrame implements IShapeFrame {
 float getX() {return 0;}
 float getY() {return 0;}
 com.aspose.slides.internal.drawing.RectangleF getBoundsRect() {return null;}
 public int getWidth() {return 0;}
 public int getHeight() {return 0;}
 float getRotation() {return 0;}
 int getFlipV() {return 0;}
 int getCenterX() {return 0;}
 int getCenterY() {return 0;}
 int getFlipH() {return 0;}
 ShapeFrame(double a,double b,double c,double d,int e,int f,float g) {}
 public ShapeFrame cloneT() {return null;}
 ShapeFrame_Do6 do__6() {return null;}
}
