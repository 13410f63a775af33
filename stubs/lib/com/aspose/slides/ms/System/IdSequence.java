// Stand-in for Aspose.Slides IdSequence.
package com.aspose.slides.ms.System;
public class IdSequence {
 public IdSequence(int a) {}
}
