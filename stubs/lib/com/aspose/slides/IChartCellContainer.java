// Stand-in for Aspose.Slides IChartCellContainer.
package com.aspose.slides;
public interface IChartCellContainer extends ui {
 IChartCellContainer getParent_Immediate();
}
