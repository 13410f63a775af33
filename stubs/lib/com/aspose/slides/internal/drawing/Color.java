// Stand-in for Aspose.Slides Color.
package com.aspose.slides.internal.drawing;
public class Color {
 public static Color DEFAULT;
 public Color copy() {return null;}
 public static Color fromArgb(Integer a) {return null;}
 public Object toArgb() {return null;}
 public Object getValue() {return null;}
}
