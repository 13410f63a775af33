// Stand-in for Aspose.Slides VideoFrame.
package com.aspose.slides;
/**
 * Setters keep nothing and getPictureFormat gives null, unlike Aspose.Slides.
 */
class VideoFrame extends Shape implements IVideoFrame {
 VideoFrame(ShapeCollection a) {}
 void setShapeType(int a) {}
 PictureFormat getPictureFormat() {return null;}
 void setName(String a) {}
 void setLinkPathLong(String a) {}
 void setEmbeddedVideo(IVideo a) {}
 void setHyperlinkClick(Object a) {}
}
