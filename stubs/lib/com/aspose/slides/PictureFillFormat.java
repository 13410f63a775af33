// Stand-in for Aspose.Slides PictureFillFormat.
package com.aspose.slides;
class PictureFillFormat {
 Picture getPicture() {return null;}
 void setPictureFillMode(int a) {}
}
