// Stand-in for Aspose.Slides AudioFrame.
package com.aspose.slides;
class AudioFrame extends Shape implements IAudioFrame {
 AudioFrame(ShapeCollection a) {}
 AudioFormat getAudioFormat() {return null;}
 void setShapeType(int a) {}
 PictureFormat getPictureFormat() {return null;}
 void setName(String a) {}
 PictureFrameLock getPictureFrameLock() {return null;}
 void applyDefaults() {}
 void setAudioStream(com.aspose.slides.internal.io.Stream a) {}
 void setEmbeddedAudio(IAudio a) {}
 void setLinkPathLong(String a) {}
}
