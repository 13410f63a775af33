// Stand-in for Aspose.Slides MathRenderContext.
package com.aspose.slides;
import com.aspose.slides.internal.drawing.SizeF;
class MathRenderContext {
 MathRenderContext(TextFrame a) {}
 static MathRenderer createRenderer(SizeF a,MathParagraph b,TextFrame c) {return null;}
 void setSlideSize(SizeF a) {}
}
