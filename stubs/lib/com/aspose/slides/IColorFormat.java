// Stand-in for Aspose.Slides IColorFormat.
package com.aspose.slides;
interface IColorFormat {
 int getColorType();
 void setSchemeColor(int a);
 ColorTransform getColorTransform();
 void copyFrom(IColorFormat a);
}
