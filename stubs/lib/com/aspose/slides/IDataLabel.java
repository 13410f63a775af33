// Stand-in for Aspose.Slides IDataLabel.
package com.aspose.slides;
interface IDataLabel {
 ITextFrame getTextFrameForOverriding();
}
