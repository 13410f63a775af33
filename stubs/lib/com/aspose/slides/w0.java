// Stand-in for Aspose.Slides w0.
package com.aspose.slides;
class w0 {
 w0(Object a) {}
 void do__7(dr a,com.aspose.slides.internal.fu.case_ b,oq c,zn d,IShapeFrame e) {}
}
