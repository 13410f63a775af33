// Stand-in for Aspose.Slides ReflectionEffectRenderer.
package com.aspose.slides;
class ReflectionEffectRenderer {
 ReflectionEffectRenderer(Object a) {}
 void render(RenderContext a,com.aspose.slides.internal.drawing2d.GraphicsPath b,FillElement c,ElementPair d,ShapeFrame e) {}
}
