// Stand-in for Aspose.Slides ISvgImage.
package com.aspose.slides;
interface ISvgImage {}
