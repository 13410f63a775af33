// Stand-in for Aspose.Slides IParagraphFormat.
package com.aspose.slides;
interface IParagraphFormat {
 IPortionFormat getDefaultPortionFormat();
 void setAlignment(int a);
}
