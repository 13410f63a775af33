// Stand-in for the type Chart.getChartFormat() returns.
package com.aspose.slides;
class ChartFormat {
 void setDisplayMode(int a) {}
 void setLayoutMode(int a) {}
}
