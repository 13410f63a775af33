// Stand-in for Aspose.Slides o.
package com.aspose.slides.ms.System;
public class o {
 public static boolean for__3(float a) {return false;}
}
