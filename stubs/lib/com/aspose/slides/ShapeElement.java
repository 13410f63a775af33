// Stand-in for Aspose.Slides ShapeElement.
package com.aspose.slides;
import com.aspose.slides.internal.drawing2d.GraphicsPath;
class ShapeElement implements IShapeElement {
 int getStrokeSource() {return 0;}
 byte fillIndex;
 GraphicsPath path;
 int getPathSource() {return 0;}
 int getFillSource() {return 0;}
 GraphicsPath getFillPath() {return null;}
}
