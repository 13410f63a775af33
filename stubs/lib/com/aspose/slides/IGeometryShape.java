// Stand-in for Aspose.Slides IGeometryShape.
package com.aspose.slides;
interface IGeometryShape {
 IShapeElement[] createShapeElements();
 IAdjustValueCollection getAdjustments();
 IGeometryPath[] getGeometryPaths();
 IShapeStyle getShapeStyle();
 int getShapeType();
 void setGeometryPath(IGeometryPath a);
 void setGeometryPaths(IGeometryPath[] a);
 void setShapeType(int a);
}
