// Stand-in for Aspose.Slides SolidColor.
package com.aspose.slides;
class SolidColor {
 SolidColor(Object a) {}
}
