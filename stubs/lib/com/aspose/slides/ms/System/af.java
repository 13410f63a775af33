// Stand-in for Aspose.Slides af.
package com.aspose.slides.ms.System;
public class af {
 public static double if__4(double a,double b) {return 0;}
 public static int if__9(int a,int b) {return 0;}
 public static int do__13(int a,int b) {return 0;}
}
