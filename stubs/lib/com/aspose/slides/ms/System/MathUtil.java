// Stand-in for Aspose.Slides MathUtil.
package com.aspose.slides.ms.System;
public class MathUtil {
 public static float combine(float a,float b) {return 0;}
 public static float abs(float a) {return 0;}
}
