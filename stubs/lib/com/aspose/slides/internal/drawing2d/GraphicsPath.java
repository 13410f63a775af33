// Stand-in for Aspose.Slides GraphicsPath.
package com.aspose.slides.internal.drawing2d;
public class GraphicsPath {
 public com.aspose.slides.internal.drawing.RectangleF getBounds() {return null;}
 public int getPointCount() {return 0;}
 public GraphicsPath deepClone() {return null;}
 public com.aspose.slides.internal.drawing.PointF[] getPoints() {return null;}
 public void flatten() {}
 public void dispose() {}
}
