// Stand-in for Aspose.Slides ChartCategoryLevelsManager.
package com.aspose.slides;
class ChartCategoryLevelsManager {
 int getLevelCount() {return 0;}
}
