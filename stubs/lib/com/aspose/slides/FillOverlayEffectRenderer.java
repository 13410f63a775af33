// Stand-in for Aspose.Slides FillOverlayEffectRenderer.
package com.aspose.slides;
class FillOverlayEffectRenderer {
 FillOverlayEffectRenderer(Object a) {}
 void render(RenderContext a,com.aspose.slides.internal.drawing2d.GraphicsPath b,FillElement c,ElementPair d,ShapeFrame e) {}
}
