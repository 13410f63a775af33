// Stand-in for Aspose.Slides Bitmap.
package com.aspose.slides.internal.drawing;
public class Bitmap {
 public Bitmap(int a,int b) {}
 public void dispose() {}
 public Bitmap(Object a,int b,int c) {}
 public void save(com.aspose.slides.internal.io.MemoryStream a,Object b) {}
}
