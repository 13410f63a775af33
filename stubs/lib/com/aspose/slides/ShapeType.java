// Stand-in for Aspose.Slides ShapeType.
package com.aspose.slides;
class ShapeType {}
