// Stand-in for Aspose.Slides DrawContext.
package com.aspose.slides;
class DrawContext {
 IBaseSlide getSlide() {return null;}
 Object getCachedImage(Object a) {return null;}
}
