// Stand-in for Aspose.Slides ObjectHelper.
package com.aspose.slides.ms.System;
import com.aspose.slides.AdjustValueCollection;
public class ObjectHelper {
 public static boolean referenceEquals(AdjustValueCollection a,AdjustValueCollection b) {return false;}
}
