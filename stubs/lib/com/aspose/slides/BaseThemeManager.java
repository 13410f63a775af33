// Stand-in for Aspose.Slides BaseThemeManager.
package com.aspose.slides;
class BaseThemeManager {
 ColorMap getColorMap() {return null;}
}
