// Stand-in for the type IThemeEffectiveData.getFontScheme() returns.
package com.aspose.slides;
class FontScheme {
 IFontsEffectiveData getMajor() {return null;}
 IFontsEffectiveData getMinor() {return null;}
}
