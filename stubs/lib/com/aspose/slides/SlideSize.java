// Stand-in for Aspose.Slides SlideSize.
package com.aspose.slides;
import com.aspose.slides.internal.drawing.SizeF;
class SlideSize {
 SizeF getSizeInternal() {return null;}
 void copyTo(SizeF a) {}
}
