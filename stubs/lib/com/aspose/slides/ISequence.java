// Stand-in for Aspose.Slides ISequence.
package com.aspose.slides;
interface ISequence {
 int getCount();
 void removeByShape(Shape a);
}
