// Stand-in for Aspose.Slides MathBoxSize.
package com.aspose.slides;
class MathBoxSize {
 com.aspose.slides.ms.System.Single height;
 float width;
}
