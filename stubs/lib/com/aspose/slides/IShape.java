// Stand-in for Aspose.Slides IShape.
package com.aspose.slides;
interface IShape {
 IShapeFrame getFrame();
}
