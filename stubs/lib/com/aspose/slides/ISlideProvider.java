// Stand-in for Aspose.Slides ISlideProvider.
package com.aspose.slides;
interface ISlideProvider {}
