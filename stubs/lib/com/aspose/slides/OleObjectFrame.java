// Stand-in for Aspose.Slides OleObjectFrame.
package com.aspose.slides;
/**
 * Unlike Aspose.Slides, getters give null and setters keep nothing.
 */
class OleObjectFrame extends Shape implements IOleObjectFrame {
 OleObjectFrame(ShapeCollection a) {}
 PictureFillFormat getSubstitutePictureFormat() {return null;}
 void setName(String a) {}
 GraphicalObjectLock getGraphicalObjectLock() {return null;}
 void setObjectProgId(String a) {}
 void setLinkPathLong(String a) {}
 void setEmbeddedData(IOleEmbeddedDataInfo a) {}
 void setObjectData(Object a) {}
 void setEmbeddedFileBytes(Object a) {}
 void setEmbeddedFileExtension(Object a) {}
}
