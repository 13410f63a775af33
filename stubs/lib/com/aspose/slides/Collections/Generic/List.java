// Stand-in for Aspose.Slides List.
package com.aspose.slides.Collections.Generic;
public class List<T> {
 public IGenericEnumerator<T> iterator() {return null;}
 public T get_Item(int a) {return null;}
 /**
  * Always 0 and addItem stores nothing, unlike the library's list.
  */
 public int size() {return 0;}
 public IGenericEnumerator<T> iteratorJava() {return null;}
 public T find(com.aspose.slides.ms.System.Predicate a) {return null;}
 public int indexOf(T a) {return 0;}
 public Object getSyncRoot() {return null;}
 public int indexOf(T a,int b) {return 0;}
 public void copyTo(com.aspose.slides.ms.System.Array a,int b) {}
 public void removeItem(T a) {}
 public void insertItem(int a,T b) {}
 public void removeAt(int a) {}
 public void set_Item(int a,T b) {}
 public void addRange(List<T> a) {}
 public void addItem(T a) {}
 public T[] toArray(T[] a) {return null;}
}
