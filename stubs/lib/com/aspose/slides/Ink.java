// Stand-in for Aspose.Slides Ink.
package com.aspose.slides;
class Ink extends Shape {
 Ink(ShapeCollection a) {}
}
