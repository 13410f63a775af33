// Stand-in for Aspose.Slides IGroupShape.
package com.aspose.slides;
interface IGroupShape {
 IShapeCollection getShapes();
 Presentation getPresentation();
}
