// Stand-in for Aspose.Slides MasterSlide.
package com.aspose.slides;
/**
 * Text style getters return null here, unlike Aspose.Slides MasterSlide, which returns the
 * master's text styles.
 */
class MasterSlide implements IMasterSlide {
 ITextStyle getBodyStyle() {return null;}
 ITextStyle getTitleStyle() {return null;}
 public TextStyle getOtherStyle() {return null;}
}
