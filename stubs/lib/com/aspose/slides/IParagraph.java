// Stand-in for Aspose.Slides IParagraph.
package com.aspose.slides;
import android.graphics.RectF;
interface IParagraph {
 IPortionFormat getEndParagraphPortionFormat();
 IParagraphFormat getParagraphFormat();
 ui getParent_Immediate();
 IPortionCollection getPortions();
 IPresentation getPresentation();
 RectF getRect();
 IBaseSlide getSlide();
 String getText();
 void joinPortionsWithSameFormatting();
 void setEndParagraphPortionFormat(IPortionFormat a);
 void setText(String a);
 void subscribe(ut a);
 void unsubscribe(ut a);
 default boolean hasCustomIndent() {return false;}
 default ParagraphFormat getParagraphFormatImpl() {return null;}
 default IParagraph_Do8 do__8() {return null;}
 default void resetLayout() {}
}
