// Stand-in for Aspose.Slides ChartDataCell.
package com.aspose.slides;
class ChartDataCell implements IChartDataCell {
 String getCellKey() {return null;}
 int getColumn() {return 0;}
 IChartDataWorksheet getChartDataWorksheet() {return null;}
 int getRow() {return 0;}
 String getReference() {return null;}
 public void setValue(Object a) {}
 String getText() {return null;}
}
