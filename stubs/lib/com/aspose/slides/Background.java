// Stand-in for Aspose.Slides Background.
package com.aspose.slides;
class Background implements IBackground {
 BackgroundProperties getProperties() {return null;}
 Background(BaseSlide a) {}
 IBackgroundEffectiveData getEffective() {return null;}
}
