// Stand-in for the type ParagraphCollection_For4_Int3.do__48() returns.
package com.aspose.slides;
class ParagraphCollection_For4_Int3_Do48 {
 com.aspose.slides.internal.ft.final_ long__2() {return null;}
}
