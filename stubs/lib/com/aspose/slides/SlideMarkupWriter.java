// Stand-in for Aspose.Slides SlideMarkupWriter.
package com.aspose.slides;
class SlideMarkupWriter {
 String toXml(BaseSlide a) {return null;}
}
