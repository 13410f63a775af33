// Stand-in for Aspose.Slides Chart.
package com.aspose.slides;
class Chart extends Shape implements IChart {
 Chart(ShapeCollection a,int b) {}
 public IAxesManager getAxes() {return null;}
 public IChartTitle getChartTitle() {return null;}
 public ChartData getChartData() {return null;}
 ChartFormat getChartFormat() {return null;}
 void setName(String a) {}
}
