// Stand-in for Aspose.Slides ITableFormat.
package com.aspose.slides;
interface ITableFormat {
 IFillParamSource getFillFormat();
 Effective getEffective();
}
