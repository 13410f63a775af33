// Stand-in for Aspose.Slides ColorValue.
package com.aspose.slides.internal.drawing;
public class ColorValue {
 public static ColorValue fromArgb(int a,int b,int c,int d) {return null;}
 public Object toArgb() {return null;}
}
