// Stand-in for Aspose.Slides RowCollection.
package com.aspose.slides;
import java.util.Iterator;
class RowCollection implements IRowCollection {
 RowCollection(Table a) {}
 ColumnCollection for__3;
 /**
  * Always 0 here, unlike Aspose.Slides, which counts the rows.
  */
 public int size() {return 0;}
 Row do__5(int a) {return null;}
 double if__3;
 boolean do__4;
 float if__4() {return 0;}
 public Iterator iterator() {return null;}
 Row get_Item(int a) {return null;}
 void for__4() {}
 void addRowHeight(double a) {}
 void do__8(int a,int b) {}
 void do__4(double a) {}
}
