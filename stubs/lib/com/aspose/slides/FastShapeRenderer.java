// Stand-in for Aspose.Slides FastShapeRenderer.
package com.aspose.slides;
class FastShapeRenderer {
 static boolean tryDrawEffects(RenderContext a,DrawContext b,GeometryShape c,ShapeElement[] d,ShapeFrame e,IFillParamSource f,Shape[] g) {return false;}
}
