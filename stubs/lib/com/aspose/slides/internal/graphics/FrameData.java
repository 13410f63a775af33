// Stand-in for Aspose.Slides FrameData.
package com.aspose.slides.internal.graphics;
public class FrameData {}
