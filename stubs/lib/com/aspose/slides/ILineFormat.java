// Stand-in for Aspose.Slides ILineFormat.
package com.aspose.slides;
interface ILineFormat {
 IFillFormat getFillFormat();
}
