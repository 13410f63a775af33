// Stand-in for Aspose.Slides RenderContext.
package com.aspose.slides;
class RenderContext {
 com.aspose.slides.internal.drawing.SizeF measureText(String a,TextParam b) {return null;}
 float getHeight() {return 0;}
 int getWidth() {return 0;}
 com.aspose.slides.internal.graphics.FrameData getGraphicsState() {return null;}
 void beginShape(com.aspose.slides.internal.graphics.FrameData a) {}
 void endHyperlink() {}
 void endShape() {}
 DepthTracker getDepthTracker() {return null;}
 void beginHyperlink(Object a) {}
 void drawElement(com.aspose.slides.internal.drawing2d.GraphicsPath a,Object b,Object c) {}
 void drawText(String a,com.aspose.slides.internal.drawing.RectValue b,TextParam c) {}
}
