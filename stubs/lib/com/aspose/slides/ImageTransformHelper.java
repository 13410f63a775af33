// Stand-in for Aspose.Slides ImageTransformHelper.
package com.aspose.slides;
class ImageTransformHelper {
 static boolean hasTransform(Object a) {return false;}
}
