// Stand-in for Aspose.Slides IChartDataPoint.
package com.aspose.slides;
interface IChartDataPoint {
 IDataLabel getLabel();
}
