// Stand-in for Aspose.Slides IColumn.
package com.aspose.slides;
interface IColumn {
 float getWidth();
 Cell get_Item(int a);
 void setWidth(float a);
}
