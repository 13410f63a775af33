// Stand-in for the type Cell.getStyleSource() returns.
package com.aspose.slides;
class StyleSource {
 TableCellTextStyle getCellTextStyle() {return null;}
}
