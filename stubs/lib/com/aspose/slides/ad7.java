// Stand-in for Aspose.Slides ad7.
package com.aspose.slides;
class ad7 {
 ad7(Object a) {}
 void do__10(dr a,com.aspose.slides.internal.fu.case_ b,oq c,zn d) {}
}
