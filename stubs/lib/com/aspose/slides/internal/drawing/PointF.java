// Stand-in for Aspose.Slides PointF.
package com.aspose.slides.internal.drawing;
public class PointF {
 public int getX() {return 0;}
 public int getY() {return 0;}
 public PointF(float a,float b) {}
 public PointF copy() {return null;}
 public void copyTo(PointF a) {}
}
