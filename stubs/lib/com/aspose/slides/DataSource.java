// Stand-in for the type ChartData.getDataSource() returns.
package com.aspose.slides;
class DataSource {
 int getSourceType() {return 0;}
}
