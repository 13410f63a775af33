// Stand-in for the type Presentation_Const2.do__8() returns.
package com.aspose.slides;
class Presentation_Const2_Do8 {
 com.aspose.slides.ms.System.private_ for__3() {return null;}
}
