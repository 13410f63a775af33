// Stand-in for Aspose.Slides MathDrawingSetup.
package com.aspose.slides;
class MathDrawingSetup {
 com.aspose.slides.internal.drawing.Graphics graphics;
 com.aspose.slides.internal.drawing.Transform transform;
 Object build() {return null;}
}
