// Stand-in for the type RenderingContext.getOptions() returns.
package com.aspose.slides;
class Options {
 com.aspose.slides.internal.drawing.PointF getOrigin() {return null;}
 SlideSize getSlideSize() {return null;}
}
