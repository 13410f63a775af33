// Stand-in for Aspose.Slides Sequence.
package com.aspose.slides;
class Sequence {
 void removeByShape(Shape a) {}
}
