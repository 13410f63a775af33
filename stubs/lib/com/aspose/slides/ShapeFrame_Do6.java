// Stand-in for the type ShapeFrame.do__6() returns.
package com.aspose.slides;
class ShapeFrame_Do6 {
 com.aspose.slides.internal.ft.final_ long__2() {return null;}
}
