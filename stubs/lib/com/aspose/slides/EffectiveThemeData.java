// Stand-in for Aspose.Slides EffectiveThemeData.
package com.aspose.slides;
class EffectiveThemeData {
 ColorScheme getColorScheme() {return null;}
}
