// Stand-in for Aspose.Slides RenderingContext.
package com.aspose.slides;
class RenderingContext {
 Object getTargetSlide() {return null;}
 Options getOptions() {return null;}
}
