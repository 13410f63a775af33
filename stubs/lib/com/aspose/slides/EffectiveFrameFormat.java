// Stand-in for Aspose.Slides EffectiveFrameFormat.
package com.aspose.slides;
class EffectiveFrameFormat {
 float getFontScale() {return 0;}
 float getLineSpacingReduction() {return 0;}
 int getAutofitType() {return 0;}
 int getTextVerticalType() {return 0;}
 TextShape getTextShape() {return null;}
}
