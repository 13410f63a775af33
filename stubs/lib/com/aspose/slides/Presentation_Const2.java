// Stand-in for the type Presentation.const__2() returns.
package com.aspose.slides;
class Presentation_Const2 {
 int if__3(Object a) {return 0;}
 ar4 do__5(Object a) {return null;}
 Presentation_Const2_Do8 do__8(int a) {return null;}
}
