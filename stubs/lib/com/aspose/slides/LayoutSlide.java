// Stand-in for Aspose.Slides LayoutSlide.
package com.aspose.slides;
class LayoutSlide {
 MasterSlide getMasterSlide() {return null;}
}
