// Stand-in for Aspose.Slides FrameData.
package com.aspose.slides;
class FrameData {
 int getRotation() {return 0;}
 int getFlipH() {return 0;}
 int getFlipV() {return 0;}
 int getX() {return 0;}
 float getY() {return 0;}
 int getWidth() {return 0;}
 int getHeight() {return 0;}
 void setFlipH(int a) {}
 void setFlipV(int a) {}
 void setRotation(double a) {}
}
