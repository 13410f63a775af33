// Stand-in for Aspose.Slides KeyedMap.
package com.aspose.slides.internal.util;
public class KeyedMap<K,V> {
 public V get(K a) {return null;}
 public void add(K a,V b) {}
}
