// Stand-in for Aspose.Slides ITextStyle.
package com.aspose.slides;
interface ITextStyle {
 ParagraphFormat getLevel(int a);
 ParagraphFormat getDefaultParagraphFormat();
}
