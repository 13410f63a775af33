// Stand-in for Aspose.Slides RectValue.
package com.aspose.slides.internal.drawing;
public class RectValue {
 public RectValue(Object a,Object b) {}
}
