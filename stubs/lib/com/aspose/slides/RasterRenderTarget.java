// Stand-in for Aspose.Slides RasterRenderTarget.
package com.aspose.slides;
class RasterRenderTarget {}
