// Stand-in for the type EffectiveFrameFormat.getTextShape() returns.
package com.aspose.slides;
class TextShape {
 int getType() {return 0;}
}
