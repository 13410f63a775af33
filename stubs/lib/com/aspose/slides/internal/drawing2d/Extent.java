// Stand-in for Aspose.Slides Extent.
package com.aspose.slides.internal.drawing2d;
public class Extent {
 public Extent(float a,float b) {}
 public Extent copy() {return null;}
}
