// Stand-in for Aspose.Slides HyperlinkQueries.
package com.aspose.slides;
class HyperlinkQueries implements IHyperlinkQueries {
 HyperlinkQueries(BaseSlide a) {}
 HyperlinkQueries(TextFrame a) {}
}
