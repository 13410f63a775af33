// Stand-in for the type Presentation.getPresentationProperties() returns.
package com.aspose.slides;
class PresentationProperties {
 SlideSizeInfo getSlideSizeInfo() {return null;}
}
