// Stand-in for Aspose.Slides IShapeStyle.
package com.aspose.slides;
interface IShapeStyle {
 IColorFormat getFontColor();
 int getFontCollectionIndex();
 IColorFormat getLineColor();
 IColorFormat getFillColor();
 IColorFormat getEffectColor();
 void setEffectStyleIndex(long a);
 void setFontCollectionIndex(byte a);
 void setLineStyleIndex(int a);
 void setFillStyleIndex(short a);
}
