// Stand-in for Aspose.Slides IPPImage.
package com.aspose.slides;
interface IPPImage {}
