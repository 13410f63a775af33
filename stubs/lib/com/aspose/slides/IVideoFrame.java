// Stand-in for Aspose.Slides IVideoFrame.
package com.aspose.slides;
interface IVideoFrame {}
