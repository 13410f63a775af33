// Stand-in for Aspose.Slides PresentationTextInfo.
package com.aspose.slides;
class PresentationTextInfo {
 PresentationTextInfo(Presentation a) {}
}
