// Stand-in for Aspose.Slides Row.
package com.aspose.slides;
import java.util.Iterator;
class Row {
 boolean new__2;
 Cell do__5(int a) {return null;}
 double for__4;
 double case__2() {return 0;}
 Iterator iterator() {return null;}
 float getMinimalHeight() {return 0;}
 Cell get_Item(int a) {return null;}
 void do__8(double a) {}
 Iterable<?> int__3;
 void setMinimalHeight(float a) {}
}
