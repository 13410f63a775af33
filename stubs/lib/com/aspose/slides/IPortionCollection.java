// Stand-in for Aspose.Slides IPortionCollection.
package com.aspose.slides;
import java.util.Iterator;
interface IPortionCollection extends Iterable<IPortion> {
 int getCount();
 IPortion get_Item(int a);
 Iterator iterator();
 int indexOf(Portion a);
 void removeAt(int a);
 void insert(int a,Portion b);
 void clear();
 void add(Portion a);
}
