// Stand-in for the type AudioFrame.getPictureFormat() returns.
package com.aspose.slides;
class PictureFormat {
 void setPictureFillMode(int a) {}
 Picture getPicture() {return null;}
}
