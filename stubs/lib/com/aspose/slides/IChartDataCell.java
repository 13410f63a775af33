// Stand-in for Aspose.Slides IChartDataCell.
package com.aspose.slides;
interface IChartDataCell {
 void setValue(Object a);
}
