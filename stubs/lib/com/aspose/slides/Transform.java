// Stand-in for the type MathRenderer.transform holds.
package com.aspose.slides;
class Transform {
 com.aspose.slides.internal.drawing.Transform toTransform(Object a) {return null;}
}
