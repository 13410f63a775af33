// Stand-in for Aspose.Slides IPortionFormat.
package com.aspose.slides;
interface IPortionFormat {
 IFillFormat getFillFormat();
 void setLatinFont(Object a);
 void setEastAsianFont(Object a);
 void setComplexScriptFont(Object a);
 void setFontBold(Object a);
 void setFontItalic(Object a);
}
