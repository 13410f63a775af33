// Stand-in for Aspose.Slides GlowEffectRenderer.
package com.aspose.slides;
class GlowEffectRenderer {
 GlowEffectRenderer(Object a) {}
 void render(RenderContext a,com.aspose.slides.internal.drawing2d.GraphicsPath b,FillElement c,ElementPair d,ShapeFrame e) {}
}
