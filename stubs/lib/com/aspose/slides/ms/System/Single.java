// Stand-in for Aspose.Slides Single.
package com.aspose.slides.ms.System;
public class Single {
 public static boolean isNaN(float a) {return false;}
 public float getValue() {return 0;}
}
