// Stand-in for Aspose.Slides ArrayConverter.
package com.aspose.slides.internal.util;
public class ArrayConverter {
 public static Object toLongArray(com.aspose.slides.Collections.Generic.List<Long> a) {return null;}
 public static int[] toIntArray(Object a) {return null;}
}
