// Stand-in for Aspose.Slides MemoryStream.
package com.aspose.slides.internal.io;
public class MemoryStream {
 public Object toArray() {return null;}
 public void dispose() {}
}
