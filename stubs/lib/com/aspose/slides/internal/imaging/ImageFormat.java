// Stand-in for Aspose.Slides ImageFormat.
package com.aspose.slides.internal.imaging;
public class ImageFormat {
 public static Object getPng() {return null;}
}
