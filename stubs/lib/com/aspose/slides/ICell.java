// Stand-in for Aspose.Slides ICell.
package com.aspose.slides;
interface ICell {
 TextFrame getTextFrame();
}
