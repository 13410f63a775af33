// Stand-in for Aspose.Slides IChartTitle.
package com.aspose.slides;
interface IChartTitle {
 ITextFrame getTextFrameForOverriding();
}
