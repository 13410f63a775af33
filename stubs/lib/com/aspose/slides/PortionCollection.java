// Stand-in for Aspose.Slides PortionCollection.
package com.aspose.slides;
import java.util.Iterator;
class PortionCollection implements IPortionCollection {
 PortionCollection(Paragraph a) {}
 /**
  * Always 0; add and insert store nothing.
  */
 public int getCount() {return 0;}
 public Portion get_Item(int a) {return null;}
 public Iterator iterator() {return null;}
 public int indexOf(Portion a) {return 0;}
 public void add(Object a) {}
 public void clear() {}
 public void insert(int a,Portion b) {}
 public void removeAt(int a) {}
 public void add(Portion a) {}
}
