// Stand-in for Aspose.Slides UnitConverter.
package com.aspose.slides.internal.units;
import com.aspose.slides.internal.drawing.SizeF;
public class UnitConverter {
 public static SizeF toPixels(int a,SizeF b) {return null;}
}
