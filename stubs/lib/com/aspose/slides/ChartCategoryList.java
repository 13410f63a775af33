// Stand-in for Aspose.Slides ChartCategoryList.
package com.aspose.slides;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
class ChartCategoryList<T> implements Iterable<T> {
 ChartCategoryList(ChartData a) {}
 boolean removeItem(ChartCategory a) {return false;}
 T get_Item(int a) {return null;}
 int indexOf(T a) {return 0;}
 int size() {return 0;}
 IGenericEnumerator<T> iteratorJava() {return null;}
 public IGenericEnumerator<T> iterator() {return null;}
 void addItem(ChartCategory a) {}
 void copyTo(com.aspose.slides.ms.System.SystemArray a,int b) {}
 void clear() {}
 T[] toArray(T[] a) {return null;}
}
