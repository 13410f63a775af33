// Stand-in for Aspose.Slides Brush.
package com.aspose.slides.internal.brushes;
public class Brush {
 public boolean isTiled() {return false;}
}
