// Stand-in for the type IEffectFormatEffectiveData.getBlurEffect() returns.
package com.aspose.slides;
class BlurEffect {
 int getRadius() {return 0;}
}
