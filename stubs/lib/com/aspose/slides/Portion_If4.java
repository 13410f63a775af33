// Stand-in for the type Portion.if__4() returns.
package com.aspose.slides;
class Portion_If4 {
 float getFontHeight() {return 0;}
 void do__8(float a) {}
 Portion_If4_Short2 short__2() {return null;}
 void setFontHeight(Object a) {}
}
