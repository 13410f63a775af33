// Stand-in for Aspose.Slides TransformHelper.
package com.aspose.slides.internal.util;
public class TransformHelper {
 public static com.aspose.slides.internal.drawing2d.Matrix toMatrix(com.aspose.slides.internal.graphics.FrameData a) {return null;}
}
