// Stand-in for the type ITextFrame.try__3() returns.
package com.aspose.slides;
interface ITextFrame_Try3 {
 double do__5();
}
