// Stand-in for Aspose.Slides FloatHelper.
package com.aspose.slides.ms.System;
public class FloatHelper {
 public static boolean isNaN(float a) {return false;}
}
