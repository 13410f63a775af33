// Stand-in for Aspose.Slides IChartCellCollection.
package com.aspose.slides;
interface IChartCellCollection {
 void add(Object a);
 String getCellsAddress();
 String getConcatenatedValuesFromCells();
 int getCount();
 IChartCellContainer getParent_Immediate();
 IChartDataCell get_Item(int a);
 void removeAt(int a);
 com.aspose.slides.Collections.Generic.IGenericEnumerator<IChartDataCell> iterator();
 void add(IChartDataCell a);
}
