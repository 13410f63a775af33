// Stand-in for Aspose.Slides OuterShadowEffect.
package com.aspose.slides;
class OuterShadowEffect {
 OuterShadowEffect(Object a) {}
 void render(RenderContext a,com.aspose.slides.internal.drawing2d.GraphicsPath b,FillElement c,ElementPair d) {}
}
