// Stand-in for Aspose.Slides KeyValuePair.
package com.aspose.slides.Collections.Generic;
public class KeyValuePair<K,V> {
 public KeyValuePair(K a,V b) {}
}
