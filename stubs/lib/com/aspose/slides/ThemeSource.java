// Stand-in for the type IBaseSlide.getThemeSource() returns.
package com.aspose.slides;
class ThemeSource {
 IThemeEffectiveData createThemeEffective() {return null;}
}
