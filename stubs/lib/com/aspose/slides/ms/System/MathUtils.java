// Stand-in for Aspose.Slides MathUtils.
package com.aspose.slides.ms.System;
public class MathUtils {
 public static float integerPart(float a) {return 0;}
}
