// Stand-in for the type EffectiveThemeData.getColorScheme() returns.
package com.aspose.slides;
class ColorScheme {
 ColorFormat getColor(byte a) {return null;}
}
