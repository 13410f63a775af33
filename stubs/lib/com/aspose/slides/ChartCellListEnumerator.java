// Stand-in for Aspose.Slides ChartCellListEnumerator.
package com.aspose.slides;
class ChartCellListEnumerator implements com.aspose.slides.Collections.Generic.IGenericEnumerator<IChartDataCell> {
 ChartCellListEnumerator(com.aspose.slides.Collections.Generic.List<ChartDataCell> a) {}
 public IChartDataCell next() {return null;}
 public boolean hasNext() {return false;}
}
