// Stand-in for Aspose.Slides GeometryHolder.
package com.aspose.slides;
class GeometryHolder {
 GeometryHolder(GeometryShape a) {}
 float[] computePathBounds(GeometryShape a,float b,float c) {return null;}
 int getShapeType() {return 0;}
 ShapeElement[] buildElements(GeometryShape a,float b,float c,float d,float e) {return null;}
 GeometryPathBuilder[] getPaths() {return null;}
 com.aspose.slides.internal.drawing.PointF[] buildOutline(GeometryShape a,float b,float c,float d,float e) {return null;}
 int getPresetType() {return 0;}
 com.aspose.slides.internal.drawing.RectangleF getTextRectangle(GeometryShape a,float b,float c,float d,float e) {return null;}
 IGeometryPath[] getGeometryPaths(GeometryShape a,int b,int c,float d,float e) {return null;}
 void setPaths(GeometryPathBuilder[] a) {}
 void finish(int a) {}
 void setShapeType(int a) {}
}
