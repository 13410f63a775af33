// Stand-in for Aspose.Slides IEffectFormatEffectiveData.
package com.aspose.slides;
interface IEffectFormatEffectiveData {
 Object getReflectionEffect();
 Object getInnerShadowEffect();
 Object getOuterShadowEffect();
 Object getGlowEffect();
 BlurEffect getBlurEffect();
 SoftEdgeEffect getSoftEdgeEffect();
 Object getFillOverlayEffect();
 boolean isNoEffects();
}
