// Stand-in for Aspose.Slides ITable.
package com.aspose.slides;
interface ITable {
 IRowCollection getRows();
 IColumnCollection getColumns();
 ICell get_Item(int a,int b);
 IFillFormat getFillFormat();
 boolean getFirstCol();
 boolean getFirstRow();
 boolean getHorizontalBanding();
 boolean getLastCol();
 boolean getLastRow();
 boolean getRightToLeft();
 int getStylePreset();
 ITableFormat getTableFormat();
 boolean getVerticalBanding();
 ICell mergeCells(ICell a,ICell b,boolean c);
 void setFirstCol(boolean a);
 void setFirstRow(boolean a);
 void setHorizontalBanding(boolean a);
 void setLastCol(boolean a);
 void setLastRow(boolean a);
 void setRightToLeft(boolean a);
 void setStylePreset(int a);
 void setTextFormat(IParagraphFormat a);
 void setTextFormat(IPortionFormat a);
 void setTextFormat(ITextFrameFormat a);
 void setVerticalBanding(boolean a);
 default GraphicalObject getOwnerFrame() {return null;}
}
