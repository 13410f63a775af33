// Stand-in for Aspose.Slides ICellFormat.
package com.aspose.slides;
interface ICellFormat {
 ILineFormat getBorderLeft();
 ILineFormat getBorderTop();
 ILineFormat getBorderRight();
 ILineFormat getBorderBottom();
 ILineFormat getBorderDiagonalDown();
 ILineFormat getBorderDiagonalUp();
}
