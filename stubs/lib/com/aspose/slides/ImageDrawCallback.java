// Stand-in for Aspose.Slides ImageDrawCallback.
package com.aspose.slides;
class ImageDrawCallback {
 ImageDrawCallback(Object a,com.aspose.slides.internal.brushes.Brush b) {}
}
