// Stand-in for Aspose.Slides ZoomFrame.
package com.aspose.slides;
/**
 * Setters keep nothing here, unlike Aspose.Slides' ZoomFrame.
 */
class ZoomFrame extends Shape implements IZoomFrame {
 ZoomFrame(ShapeCollection a) {}
 GraphicalObjectLock getGraphicalObjectLock() {return null;}
 void setTargetSlide(ISlide a) {}
 void bindSlide(ISlide a) {}
 void setImage(IPPImage a) {}
 void setTargetSlideId(long a) {}
 void setTargetSlideIndex(int a) {}
}
