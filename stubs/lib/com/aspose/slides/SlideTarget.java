// Stand-in for Aspose.Slides SlideTarget.
package com.aspose.slides;
class SlideTarget {}
