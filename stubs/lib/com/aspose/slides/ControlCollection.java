// Stand-in for Aspose.Slides ControlCollection.
package com.aspose.slides;
class ControlCollection implements IControlCollection {
 ControlCollection(BaseSlide a) {}
}
