// Stand-in for Aspose.Slides IFillFormatEffectiveData.
package com.aspose.slides;
interface IFillFormatEffectiveData extends IFillParamSource {
 int getFillType();
}
