// Stand-in for Aspose.Slides TableCellTextStyle.
package com.aspose.slides;
class TableCellTextStyle {
 ColorFormat getFontColorFormat() {return null;}
 Object getFontBold() {return null;}
 Object getFontItalic() {return null;}
}
