// Stand-in for the type AudioFrame.getPictureFrameLock() returns.
package com.aspose.slides;
class PictureFrameLock {
 void setRotationLocked(boolean a) {}
 void setAspectRatioLocked(boolean a) {}
}
