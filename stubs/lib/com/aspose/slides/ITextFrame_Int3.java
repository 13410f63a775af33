// Stand-in for the type ITextFrame.int__3() returns.
package com.aspose.slides;
interface ITextFrame_Int3 {
 double new__2();
 void do__56(float a,float b);
}
