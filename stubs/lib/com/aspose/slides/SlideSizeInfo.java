// Stand-in for the type PresentationProperties.getSlideSizeInfo() returns.
package com.aspose.slides;
class SlideSizeInfo {
 com.aspose.slides.ms.System.Guid getSizeType() {return null;}
}
