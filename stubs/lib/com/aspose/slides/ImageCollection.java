// Stand-in for Aspose.Slides ImageCollection.
package com.aspose.slides;
class ImageCollection {
 com.aspose.slides.Collections.Generic.List<PPImage> getImageList() {return null;}
 PPImage createImageTemplate() {return null;}
 void releaseImage(IPPImage a) {}
 Object if__6() {return null;}
 void registerImage(PPImage a) {}
 /**
  * Returns null, not the added image.
  */
 IPPImage addImage(Object a) {return null;}
}
