// Stand-in for Aspose.Slides ITextFrameFormatEffectiveData.
package com.aspose.slides;
interface ITextFrameFormatEffectiveData {
 float getMarginLeft();
 float getMarginTop();
 float getMarginRight();
 float getMarginBottom();
 int getAutofitType();
}
