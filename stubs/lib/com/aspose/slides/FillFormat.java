// Stand-in for Aspose.Slides FillFormat.
package com.aspose.slides;
/**
 * getEffective and getPictureFillFormat return null here, unlike Aspose.Slides FillFormat, which
 * returns the effective fill data and the picture fill settings.
 */
class FillFormat implements IFillParamSource {
 public IFillFormatEffectiveData getEffective() {return null;}
 FillFormat(Table a) {}
 FillFormatData getFormatData() {return null;}
 void setFillType(byte a) {}
 PictureFillFormat getPictureFillFormat() {return null;}
}
