// Stand-in for Aspose.Slides ITextFrameFormat.
package com.aspose.slides;
interface ITextFrameFormat {
 ITextFrameFormatEffectiveData getEffective();
 float getMarginLeft();
 float getMarginTop();
 float getMarginRight();
 float getMarginBottom();
 TextStyle getTextStyle();
 void setMarginLeft(double a);
 void setMarginTop(double a);
 void setMarginRight(double a);
 void setMarginBottom(double a);
 void setAnchoringType(byte a);
}
