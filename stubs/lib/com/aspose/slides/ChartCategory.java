// Stand-in for Aspose.Slides ChartCategory.
package com.aspose.slides;
class ChartCategory implements IChartCategory {
 ChartCategory(ChartCategoryCollection a) {}
 Object getLevelValue(int a) {return null;}
 ChartCategoryLevelsManager getLevelsManager() {return null;}
 public IChartCategoryLevelsManager getGroupingLevels() {return null;}
 public Object getAsCell() {return null;}
 void setAsCell(IChartDataCell a) {}
 void setAsLiteral(Object a) {}
 void setRawValue(Object a) {}
 public void remove() {}
}
