// Stand-in for Aspose.Slides IChart.
package com.aspose.slides;
interface IChart {
 IChartTitle getChartTitle();
 IAxesManager getAxes();
 ChartData getChartData();
}
