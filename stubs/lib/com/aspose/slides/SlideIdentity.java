// Stand-in for Aspose.Slides SlideIdentity.
package com.aspose.slides;
class SlideIdentity {
 long getId() {return 0;}
}
