// Stand-in for Aspose.Slides LongUtil.
package com.aspose.slides.ms.System;
public class LongUtil {
 public static String format(long a,Object b) {return null;}
}
