// Stand-in for Aspose.Slides IZoomFrame.
package com.aspose.slides;
interface IZoomFrame {}
