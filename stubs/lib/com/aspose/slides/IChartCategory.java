// Stand-in for Aspose.Slides IChartCategory.
package com.aspose.slides;
interface IChartCategory {
 Object getAsCell();
 IChartCategoryLevelsManager getGroupingLevels();
 void remove();
}
