// Stand-in for Aspose.Slides ISlideShowTransition.
package com.aspose.slides;
interface ISlideShowTransition {}
