// Stand-in for Aspose.Slides IChartCategoryCollection.
package com.aspose.slides;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
interface IChartCategoryCollection {
 IChartCategory add(Object a);
 void clear();
 void copyTo(com.aspose.slides.ms.System.SystemArray a,int b);
 int getGroupingLevelCount();
 IChartCellContainer getParent_Immediate();
 Object getSyncRoot();
 boolean getUseCells();
 IChartCategory get_Item(int a);
 int indexOf(IChartCategory a);
 boolean isSynchronized();
 void remove(IChartCategory a);
 void removeAt(int a);
 void setUseCells(boolean a);
 int size();
 IGenericEnumerator<IChartCategory> iterator();
 IGenericEnumerator<IChartCategory> iteratorJava();
 IChartCategory add(IChartDataCell a);
}
