// Stand-in for Aspose.Slides Int32.
package com.aspose.slides.ms.System;
public class Int32 {
 public static String toString(int a) {return null;}
}
