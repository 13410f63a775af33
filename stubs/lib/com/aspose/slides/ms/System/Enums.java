// Stand-in for Aspose.Slides Enums.
package com.aspose.slides.ms.System;
public class Enums {
 public static <T> String getName(Class<T> a,int b) {return null;}
}
