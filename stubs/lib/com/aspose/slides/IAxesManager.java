// Stand-in for Aspose.Slides IAxesManager.
package com.aspose.slides;
interface IAxesManager {
 IAxis getHorizontalAxis();
 IAxis getSecondaryHorizontalAxis();
 IAxis getSecondaryVerticalAxis();
 IAxis getSeriesAxis();
 IAxis getVerticalAxis();
}
