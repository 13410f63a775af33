// Stand-in for the type ParagraphCollection_For4.int__3() returns.
package com.aspose.slides;
class ParagraphCollection_For4_Int3 {
 ParagraphCollection_For4_Int3_Do48 do__48(Paragraph a) {return null;}
}
