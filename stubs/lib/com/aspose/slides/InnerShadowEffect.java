// Stand-in for Aspose.Slides InnerShadowEffect.
package com.aspose.slides;
class InnerShadowEffect {
 InnerShadowEffect(Object a) {}
 void render(RenderContext a,com.aspose.slides.internal.drawing2d.GraphicsPath b,FillElement c,ElementPair d,ShapeFrame e) {}
}
