// Stand-in for Aspose.Slides PPImage.
package com.aspose.slides;
/**
 * Sizes give 0 here, unlike the pixel size Aspose.Slides reports.
 */
class PPImage implements IPPImage {
 int getWidth() {return 0;}
 int getHeight() {return 0;}
 Object getData() {return null;}
 PPImage(Object a) {}
 Object getSvgImage() {return null;}
}
