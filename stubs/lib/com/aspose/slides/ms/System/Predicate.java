// Stand-in for Aspose.Slides Predicate.
package com.aspose.slides.ms.System;
public class Predicate {
 public boolean invoke(Object a) {return false;}
}
