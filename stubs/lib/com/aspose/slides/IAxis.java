// Stand-in for Aspose.Slides IAxis.
package com.aspose.slides;
interface IAxis {
 IChartTitle getTitle();
}
