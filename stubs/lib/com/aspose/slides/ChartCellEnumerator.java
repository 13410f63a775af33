// Stand-in for Aspose.Slides ChartCellEnumerator.
package com.aspose.slides;
class ChartCellEnumerator implements com.aspose.slides.Collections.Generic.IGenericEnumerator<IChartDataCell> {
 ChartCellEnumerator(com.aspose.slides.Collections.Generic.List<ChartDataCell> a) {}
 public IChartDataCell next() {return null;}
 public boolean hasNext() {return false;}
}
