// Stand-in for Aspose.Slides dr.
package com.aspose.slides;
class dr {
 void for__4(com.aspose.slides.internal.di.case_ a) {}
 void do__34(boolean a) {}
 void do__31(zn a,com.aspose.slides.internal.ft.class_[] b) {}
 void catch__2() {}
 void do__27(Object a,Object b,oq c) {}
 void do__31(zn a,Object b,Object c) {}
}
