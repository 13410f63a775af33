// Stand-in for Aspose.Slides ITextFrame.
package com.aspose.slides;
interface ITextFrame {
 default ITextFrame_Int3 int__3() {return null;}
 default ITextFrame_Try3 try__3() {return null;}
 default boolean do__30(dr a,ak7 b) {return false;}
 default boolean goto__2() {return false;}
 default boolean class__2() {return false;}
 default boolean else__2() {return false;}
 IHyperlinkQueries getHyperlinkQueries();
 IParagraphCollection getParagraphs();
 IChartCellContainer getParent_Immediate();
 IPresentation getPresentation();
 IBaseSlide getSlide();
 String getText();
 ITextFrameFormat getTextFrameFormat();
 void highlightRegex(String a,Integer b,ITextHighlightingOptions c);
 void highlightText(String a,Integer b);
 void highlightText(String a,Integer b,ITextHighlightingOptions c);
 void joinPortionsWithSameFormatting();
 void setText(String a);
 default void new__2() {}
 default void do__20(float a,float b,arl c,ak7 d) {}
}
