// Stand-in for Aspose.Slides EnumHelper.
package com.aspose.slides.ms.System;
public class EnumHelper {
 public static Object getValues(Object a) {return null;}
}
