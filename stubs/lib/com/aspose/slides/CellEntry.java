// Stand-in for Aspose.Slides CellEntry.
package com.aspose.slides;
class CellEntry {
 CellEntry(IChartDataCell a,ChartCellCollection b) {}
 ChartDataCell getCell() {return null;}
}
