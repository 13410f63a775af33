// Stand-in for Aspose.Slides ITextHighlightingOptions.
package com.aspose.slides;
interface ITextHighlightingOptions {
 boolean getCaseSensitive();
 boolean getWholeWordsOnly();
}
