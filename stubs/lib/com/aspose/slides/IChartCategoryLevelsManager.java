// Stand-in for Aspose.Slides IChartCategoryLevelsManager.
package com.aspose.slides;
interface IChartCategoryLevelsManager {
 Object get_Item(int a);
}
