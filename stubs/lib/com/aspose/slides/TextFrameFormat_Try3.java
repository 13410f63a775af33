// Stand-in for the type TextFrameFormat.try__3() returns.
package com.aspose.slides;
class TextFrameFormat_Try3 {
 void do__7(float a) {}
}
