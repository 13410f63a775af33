// Stand-in for Aspose.Slides MathPortion.
package com.aspose.slides;
class MathPortion extends Portion {
 MathParagraph getMathParagraph() {return null;}
 MathPortion(MathParagraph a) {}
}
