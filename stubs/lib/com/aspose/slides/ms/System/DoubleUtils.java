// Stand-in for Aspose.Slides DoubleUtils.
package com.aspose.slides.ms.System;
public class DoubleUtils {
 public static boolean isNaN(double a) {return false;}
}
