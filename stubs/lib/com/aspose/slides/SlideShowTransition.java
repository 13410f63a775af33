// Stand-in for Aspose.Slides SlideShowTransition.
package com.aspose.slides;
class SlideShowTransition implements ISlideShowTransition {
 SlideShowTransition(BaseSlide a) {}
}
