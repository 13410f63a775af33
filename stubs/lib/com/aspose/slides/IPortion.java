// Stand-in for Aspose.Slides IPortion.
package com.aspose.slides;
interface IPortion {
 PortionFormat getPortionFormat();
 String getText();
 void setText(Object a);
}
