// Stand-in for Aspose.Slides LegacyDiagram.
package com.aspose.slides;
class LegacyDiagram extends Shape {
 LegacyDiagram(ShapeCollection a) {}
}
