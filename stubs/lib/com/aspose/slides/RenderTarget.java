// Stand-in for Aspose.Slides RenderTarget.
package com.aspose.slides;
class RenderTarget {
 com.aspose.slides.internal.drawing.Graphics getGraphics() {return null;}
 void drawImage(com.aspose.slides.internal.drawing.Bitmap a,int b,int c) {}
}
