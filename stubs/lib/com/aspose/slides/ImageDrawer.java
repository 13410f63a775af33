// Stand-in for Aspose.Slides ImageDrawer.
package com.aspose.slides;
class ImageDrawer {
 boolean isDisabled() {return false;}
 void drawImage(IPPImage a,com.aspose.slides.internal.drawing.RectangleF b,ImageDrawCallback c) {}
}
