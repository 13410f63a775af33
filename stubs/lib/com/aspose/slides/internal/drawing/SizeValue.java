// Stand-in for Aspose.Slides SizeValue.
package com.aspose.slides.internal.drawing;
public class SizeValue {
 public float getHeight() {return 0;}
 public int getWidth() {return 0;}
 public Object copy() {return null;}
}
