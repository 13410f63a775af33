// Stand-in for Aspose.Slides RectangleF.
package com.aspose.slides.internal.drawing;
public class RectangleF {
 public boolean isEmpty() {return false;}
 public int getHeight() {return 0;}
 public int getX() {return 0;}
 public int getWidth() {return 0;}
 public float getY() {return 0;}
 public RectangleF copy() {return null;}
 public float getBottom() {return 0;}
 public float getRight() {return 0;}
 public RectangleF(float a,float b,float c,float d) {}
 public static RectangleF union(RectangleF a,RectangleF b) {return null;}
 public boolean isEqual(RectangleF a) {return false;}
 public RectangleF() {}
 public static RectangleF EMPTY;
 public void copyTo(RectangleF a) {}
 public Object toRectangle() {return null;}
 public void offset(float a,float b) {}
}
