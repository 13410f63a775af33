// Stand-in for Aspose.Slides PathDataConverter.
package com.aspose.slides.internal.geometry;
public class PathDataConverter {
 public static com.aspose.slides.Collections.Generic.List<Long> convert(com.aspose.slides.internal.drawing.PointF[] a,com.aspose.slides.internal.drawing.RectangleF b,com.aspose.slides.internal.drawing2d.Matrix c) {return null;}
}
