// Stand-in for the type ParagraphCollection.for__4() returns.
package com.aspose.slides;
class ParagraphCollection_For4 {
 void do__32(ShapeFrame[] a,com.aspose.slides.internal.ft.final_[] b,float[] c,float[] d,float[] e,float[] f,Object g) {}
 ParagraphCollection_For4_Int3 int__3() {return null;}
 com.aspose.slides.internal.di.case_ do__14(ShapeFrame a,Object b,float c,float d,float e,float f) {return null;}
}
