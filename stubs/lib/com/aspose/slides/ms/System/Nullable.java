// Stand-in for Aspose.Slides Nullable.
package com.aspose.slides.ms.System;
public class Nullable<T> {
 public Nullable(boolean a) {}
}
