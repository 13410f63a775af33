// Stand-in for Aspose.Slides SoftEdgeEffectRenderer.
package com.aspose.slides;
class SoftEdgeEffectRenderer {
 SoftEdgeEffectRenderer(Object a) {}
 void render(RenderContext a,com.aspose.slides.internal.drawing2d.GraphicsPath b,FillElement c,ElementPair d,ShapeFrame e) {}
}
