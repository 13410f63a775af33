// Stand-in for Aspose.Slides IThemeEffectiveData.
package com.aspose.slides;
interface IThemeEffectiveData {
 FontScheme getFontScheme();
}
