// Stand-in for the type Shape.getTransformData() returns.
package com.aspose.slides;
class TransformData {
 double getRotation() {return 0;}
}
