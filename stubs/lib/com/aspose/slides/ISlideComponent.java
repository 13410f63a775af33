// Stand-in for Aspose.Slides ISlideComponent.
package com.aspose.slides;
interface ISlideComponent {
 IBaseSlide getSlide();
 IPresentation getPresentation();
}
