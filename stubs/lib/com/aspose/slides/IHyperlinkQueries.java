// Stand-in for Aspose.Slides IHyperlinkQueries.
package com.aspose.slides;
interface IHyperlinkQueries {}
