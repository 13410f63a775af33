// Stand-in for Aspose.Slides IAutoShape.
package com.aspose.slides;
interface IAutoShape {
 TextFrame getTextFrame();
}
