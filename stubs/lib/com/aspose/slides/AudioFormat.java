// Stand-in for the type AudioFrame.getAudioFormat() returns.
package com.aspose.slides;
class AudioFormat {
 void setAudioType(int a) {}
}
