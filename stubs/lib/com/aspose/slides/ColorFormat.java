// Stand-in for Aspose.Slides ColorFormat.
package com.aspose.slides;
class ColorFormat {
 ResolvedColor toResolvedColor() {return null;}
 ResolvedColor resolveColor(BaseSlide a,Object b) {return null;}
 void setColorValue(com.aspose.slides.internal.drawing.Color a) {}
}
