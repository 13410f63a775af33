// Stand-in for Aspose.Slides ChartStyler.
package com.aspose.slides;
class ChartStyler {
 void applyStyle(Chart a,int b) {}
}
