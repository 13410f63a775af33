// Stand-in for Aspose.Slides Graphics.
package com.aspose.slides.internal.drawing;
public class Graphics {
 public static Graphics fromImage(Bitmap a) {return null;}
 public void setInterpolationMode(int a) {}
 public void setSmoothingMode(int a) {}
 public void setPixelOffsetMode(int a) {}
 public void dispose() {}
}
