// Stand-in for Aspose.Slides SystemConvert.
package com.aspose.slides.ms.System;
public class SystemConvert {
 public static String convertToString(Object a,Object b) {return null;}
}
