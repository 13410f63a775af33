// Stand-in for Aspose.Slides ak7.
package com.aspose.slides;
class ak7 {
 Object do__5() {return null;}
 void do__8(com.aspose.slides.internal.ft.final_ a) {}
}
