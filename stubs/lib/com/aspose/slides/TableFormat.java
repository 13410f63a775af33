// Stand-in for Aspose.Slides TableFormat.
package com.aspose.slides;
/**
 * getFillFormat gives null here; Aspose.Slides returns the table's fill format.
 */
class TableFormat implements ITableFormat {
 TableFormat(Table a) {}
 public IFillParamSource getFillFormat() {return null;}
 public Effective getEffective() {return null;}
}
