// Stand-in for Aspose.Slides LineStyleCollectionColorResolver.
package com.aspose.slides;
class LineStyleCollectionColorResolver {
 void resolveStyledColors(Slide a,Object b) {}
 void resolveStyledColors(BaseSlide a,Object b) {}
}
