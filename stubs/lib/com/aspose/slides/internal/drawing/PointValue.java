// Stand-in for Aspose.Slides PointValue.
package com.aspose.slides.internal.drawing;
public class PointValue {
 public PointValue(int a,int b) {}
 public int getY() {return 0;}
 public Object copy() {return null;}
 public void setY(float a) {}
 public void setX(int a) {}
}
