// Stand-in for Aspose.Slides Cell.
package com.aspose.slides;
class Cell implements ICell {
 com.aspose.slides.internal.ft.final_ do__7(Paragraph a) {return null;}
 boolean byte__3() {return false;}
 float getWidth() {return 0;}
 float getOffsetX() {return 0;}
 public TextFrame getTextFrame() {return null;}
 boolean else__2() {return false;}
 byte getTextVerticalType() {return 0;}
 float getMarginLeft() {return 0;}
 float getMarginRight() {return 0;}
 int char__2() {return 0;}
 double getMarginTop() {return 0;}
 double getMarginBottom() {return 0;}
 int getColSpan() {return 0;}
 float getHeight() {return 0;}
 ICellFormat getCellFormat() {return null;}
 int getFirstRowIndex() {return 0;}
 int getRowSpan() {return 0;}
 int getFirstColumnIndex() {return 0;}
 Object for__3;
 int if__3;
 int do__4;
 ITable getParentTable() {return null;}
 int case__2() {return 0;}
 Cell int__3() {return null;}
 void do__11(boolean a) {}
 Cell_Long2 long__2() {return null;}
 Cell_Goto2 goto__2() {return null;}
 void if__3(int a) {}
 void do__5(int a) {}
 void if__5(boolean a) {}
 void do__10(ITextFrameFormat a) {}
 StyleSource getStyleSource() {return null;}
 void setMarginTop(double a) {}
 void setMarginLeft(float a) {}
 void setMarginRight(float a) {}
 void setMarginBottom(double a) {}
 Cell_New2 new__2() {return null;}
 Cell_For3 for__3() {return null;}
}
