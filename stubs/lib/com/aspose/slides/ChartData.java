// Stand-in for Aspose.Slides ChartData.
package com.aspose.slides;
class ChartData implements IChartCellContainer {
 ChartDataWorkbook getChartDataWorkbook() {return null;}
 public IChartCellContainer getParent_Immediate() {return null;}
 DataSource getDataSource() {return null;}
 Iterable<?> getSeries() {return null;}
}
