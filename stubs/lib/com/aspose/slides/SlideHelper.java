// Stand-in for Aspose.Slides SlideHelper.
package com.aspose.slides;
class SlideHelper {
 SlideHelper(BaseSlide a) {}
 void refresh(BaseSlide a) {}
}
