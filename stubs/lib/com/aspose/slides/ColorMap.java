// Stand-in for the type BaseThemeManager.getColorMap() returns.
package com.aspose.slides;
class ColorMap {
 byte mapIndex(int a) {return 0;}
}
