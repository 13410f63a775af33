// Stand-in for Aspose.Slides TextHighlightingOptions.
package com.aspose.slides;
class TextHighlightingOptions implements ITextHighlightingOptions {
 public boolean getWholeWordsOnly() {return false;}
 public boolean getCaseSensitive() {return false;}
}
