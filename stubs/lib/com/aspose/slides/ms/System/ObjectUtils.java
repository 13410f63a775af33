// Stand-in for Aspose.Slides ObjectUtils.
package com.aspose.slides.ms.System;
public class ObjectUtils {
 public static Type getType(com.aspose.slides.IChartCellContainer a) {return null;}
}
