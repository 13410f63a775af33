// Stand-in for Aspose.Slides SizeF.
package com.aspose.slides.internal.drawing;
public class SizeF {
 public SizeF(float a,float b) {}
 public float getHeight() {return 0;}
 public float getWidth() {return 0;}
 public SizeF copy() {return null;}
 public SizeF round() {return null;}
 public void copyTo(SizeValue a) {}
 public void setWidth(float a) {}
 public void setHeight(float a) {}
}
