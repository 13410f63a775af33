// Stand-in for Aspose.Slides ITrendline.
package com.aspose.slides;
interface ITrendline {
 ITextFrame getTextFrameForOverriding();
}
