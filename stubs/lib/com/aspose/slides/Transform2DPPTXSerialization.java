// Stand-in for Aspose.Slides Transform2DPPTXSerialization.
package com.aspose.slides;
class Transform2DPPTXSerialization {
 static void read(FrameData a,Object b) {}
}
