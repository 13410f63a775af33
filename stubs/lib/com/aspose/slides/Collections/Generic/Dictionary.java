// Stand-in for Aspose.Slides Dictionary.
package com.aspose.slides.Collections.Generic;
public class Dictionary<K,V> {
 /**
  * Always false, since addItem stores nothing here.
  */
 public boolean containsKey(K a) {return false;}
 public Iterable<K> getKeys() {return null;}
 public V get_Item(K a) {return null;}
 public Dictionary(int a) {}
 public Dictionary() {}
 public void addItem(K a,V b) {}
 public void set_Item(K a,V b) {}
 public void removeItemByKey(K a) {}
 public boolean tryGetValue(String a,V[] b) {return false;}
}
