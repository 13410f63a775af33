// Stand-in for Aspose.Slides ImageHandle.
package com.aspose.slides.internal.imaging;
public class ImageHandle {
 public Object getKey() {return null;}
}
