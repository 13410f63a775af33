// Stand-in for Aspose.Slides IShapeFrame.
package com.aspose.slides;
interface IShapeFrame {
 int getWidth();
 int getHeight();
 ShapeFrame cloneT();
}
