// Stand-in for Aspose.Slides GeometryPath.
package com.aspose.slides;
class GeometryPath {
 Object getFillMode() {return null;}
 Object getStroke() {return null;}
}
