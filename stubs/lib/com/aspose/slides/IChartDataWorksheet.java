// Stand-in for Aspose.Slides IChartDataWorksheet.
package com.aspose.slides;
interface IChartDataWorksheet {
 String getName();
}
