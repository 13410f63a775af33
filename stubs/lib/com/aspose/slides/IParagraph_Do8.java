// Stand-in for the type IParagraph.do__8() returns.
package com.aspose.slides;
interface IParagraph_Do8 {
 void do__5(float a);
}
