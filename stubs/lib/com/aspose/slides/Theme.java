// Stand-in for Aspose.Slides Theme.
package com.aspose.slides;
class Theme {
 static IThemeManager resolveThemeManager(BaseSlide a) {return null;}
}
