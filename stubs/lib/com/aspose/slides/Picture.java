// Stand-in for the type PictureFillFormat.getPicture() returns.
package com.aspose.slides;
class Picture {
 PPImage getImage() {return null;}
 void setImage(Object a) {}
 Object getImageTransform() {return null;}
}
