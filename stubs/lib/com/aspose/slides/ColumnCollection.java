// Stand-in for Aspose.Slides ColumnCollection.
package com.aspose.slides;
import java.util.Iterator;
class ColumnCollection implements IColumnCollection {
 /**
  * Always 0, unlike Aspose.Slides, which counts the table's columns.
  */
 public int size() {return 0;}
 float for__4() {return 0;}
 Column do__4(int a) {return null;}
 Iterator iterator() {return null;}
 IColumn get_Item(int a) {return null;}
 void char__2() {}
 void do__7(double a) {}
 void int__3() {}
 void addColumnWidth(double a) {}
 void do__8(int a,int b) {}
}
