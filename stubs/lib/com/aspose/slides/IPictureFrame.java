// Stand-in for Aspose.Slides IPictureFrame.
package com.aspose.slides;
interface IPictureFrame {}
