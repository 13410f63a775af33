// Stand-in for Aspose.Slides IMasterSlide.
package com.aspose.slides;
interface IMasterSlide {
 TextStyle getOtherStyle();
}
