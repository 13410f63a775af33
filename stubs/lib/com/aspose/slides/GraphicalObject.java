// Stand-in for Aspose.Slides GraphicalObject.
package com.aspose.slides;
class GraphicalObject extends Shape {
 GraphicalObject(ui a,arx b) {}
 /**
  * Always 0 here, whereas Aspose.Slides returns the frame width.
  */
 float getWidth() {return 0;}
 boolean getHidden() {return false;}
 GraphicalObject_Import2 import__2() {return null;}
 ShapeFrame abstract__2() {return null;}
 com.aspose.slides.internal.di.case_ for__3(ShapeFrame a) {return null;}
 BaseSlide getSlide() {return null;}
 void char__2() {}
 ss void__2() {return null;}
 void do__23(float a,float b,float c) {}
 Shape[] package__2() {return null;}
 void do__20(auy a) {}
 void do__21(dr a,ak7 b,InterruptionToken c) {}
 void else__2() {}
 Presentation getPresentation() {return null;}
 void long__2() {}
 Slide f() {return null;}
 anb new__3() {return null;}
 IFillFormatEffectiveData super__2() {return null;}
 GraphicalObject(ShapeCollection a) {}
 EffectFormat getEffectFormat() {return null;}
 Object b() {return null;}
 IPlaceholder getPlaceholder() {return null;}
 GraphicalObjectLock getGraphicalObjectLock() {return null;}
 Cell getCell(int a,int b) {return null;}
 void setGridSizes(double[] a,double[] b) {}
 void setName(String a) {}
 void setFrame(ShapeFrame a) {}
 void if__6(ShapeFrame a) {}
 void setTableStyle(Object a) {}
 void do__15(Object a) {}
}
