// Stand-in for Aspose.Slides SketchFormat.
package com.aspose.slides;
class SketchFormat {
 static int defaultSeed;
 GeometryHolder getGeometry() {return null;}
 int getSketchType() {return 0;}
}
