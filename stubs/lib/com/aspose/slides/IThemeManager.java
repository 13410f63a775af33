// Stand-in for Aspose.Slides IThemeManager.
package com.aspose.slides;
interface IThemeManager {
 IThemeEffectiveData createThemeEffective();
 boolean isOverrideThemeEnabled();
}
