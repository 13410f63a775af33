// Stand-in for Aspose.Slides FrameSource.
package com.aspose.slides;
class FrameSource {
 Object getTransform() {return null;}
}
