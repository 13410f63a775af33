// Stand-in for Aspose.Slides ChartDataWorkbook.
package com.aspose.slides;
class ChartDataWorkbook {
 ChartDataCell createCell() {return null;}
 ChartCellCollection getCellCollection(String a,boolean b) {return null;}
}
