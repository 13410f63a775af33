// Stand-in for Aspose.Slides ElementPair.
package com.aspose.slides;
class ElementPair {
 ElementPair(ShapeContext a,LineStyleCollectionColorResolver b) {}
 ElementPair resolve() {return null;}
}
