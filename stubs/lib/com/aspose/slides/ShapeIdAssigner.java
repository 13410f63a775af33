// Stand-in for Aspose.Slides ShapeIdAssigner.
package com.aspose.slides;
class ShapeIdAssigner {
 static void assignId(Shape a) {}
}
