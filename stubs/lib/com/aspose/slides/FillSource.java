// Stand-in for Aspose.Slides FillSource.
package com.aspose.slides;
class FillSource {
 FillSource(Object a,SolidColor b) {}
}
