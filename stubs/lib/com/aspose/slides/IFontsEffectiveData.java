// Stand-in for Aspose.Slides IFontsEffectiveData.
package com.aspose.slides;
interface IFontsEffectiveData {
 Object getLatinFont();
 Object getEastAsianFont();
 Object getComplexScriptFont();
}
