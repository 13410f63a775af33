// Stand-in for Aspose.Slides IChartSeries.
package com.aspose.slides;
interface IChartSeries {
 Iterable<?> getTrendLines();
 Iterable<?> getDataPoints();
 Iterable<?> getLabels();
}
