// Stand-in for Aspose.Slides Matrix.
package com.aspose.slides.internal.drawing2d;
import com.aspose.slides.internal.drawing.PointF;
public class Matrix {
 public boolean isInvertible() {return false;}
 public PointF transformPoint(PointF a) {return null;}
 public void invert() {}
 public void multiply(Matrix a,int b) {}
 public void rotateAt(float a,PointF b) {}
 public void rotateAtWithOrder(float a,PointF b,int c) {}
 public void translateWithOrder(float a,float b,int c) {}
}
