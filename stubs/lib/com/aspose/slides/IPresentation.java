// Stand-in for Aspose.Slides IPresentation.
package com.aspose.slides;
interface IPresentation {
 DocumentProperties getDocumentProperties();
 ISlideCollection getSlides();
 SlideSize getSlideSize();
 ImageCollection getImages();
}
