// Stand-in for Aspose.Slides PictureFrame.
package com.aspose.slides;
import java.util.Map;
/**
 * getPictureFormat gives null here; Aspose.Slides returns the frame's picture format.
 */
class PictureFrame extends Shape implements IPictureFrame {
 PictureFrame(ShapeCollection a) {}
 static Map<?,?> validPictureShapeTypes;
 void setShapeType(int a) {}
 PictureFormat getPictureFormat() {return null;}
 void setName(String a) {}
 void setFrame(ShapeFrame a) {}
}
