// Stand-in for Aspose.Slides ISlide.
package com.aspose.slides;
interface ISlide {
 Presentation getPresentation();
}
