// Stand-in for Aspose.Slides TextFrameLayout.
package com.aspose.slides;
class TextFrameLayout {
 boolean useTextWidth() {return false;}
 Object[] getLines() {return null;}
 float getTextWidth() {return 0;}
 float getBoundsWidth() {return 0;}
 int getTextHeight() {return 0;}
 int slideRevision;
 float getLayoutHeight() {return 0;}
 void setScale(float a,float b) {}
 void layoutWithSpacing(float a,float b) {}
 Object shapeVersion;
 void render(RenderTarget a,RenderingContext b) {}
 TextFrameLayout(TextFrame a,Object b,IBaseSlide c,RenderingContext d,PresentationTextInfo e) {}
}
