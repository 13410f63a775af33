// Stand-in for Aspose.Slides IntUtil.
package com.aspose.slides.ms.System;
public class IntUtil {
 public static String format(Object a,Object b) {return null;}
 public static String format(int a,Object b) {return null;}
}
