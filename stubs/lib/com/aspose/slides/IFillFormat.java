// Stand-in for Aspose.Slides IFillFormat.
package com.aspose.slides;
interface IFillFormat extends IFillParamSource {
 IColorFormat getSolidFillColor();
 void setFillType(byte a);
 int getFillType();
}
