// Stand-in for Aspose.Slides BlurEffectRenderer.
package com.aspose.slides;
class BlurEffectRenderer {
 BlurEffectRenderer(Object a) {}
 void render(RenderContext a,com.aspose.slides.internal.drawing2d.GraphicsPath b,FillElement c,ElementPair d,ShapeFrame e) {}
}
