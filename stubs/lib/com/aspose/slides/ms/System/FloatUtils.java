// Stand-in for Aspose.Slides FloatUtils.
package com.aspose.slides.ms.System;
public class FloatUtils {
 public static boolean isNaN(float a) {return false;}
}
