// Stand-in for Aspose.Slides IVideo.
package com.aspose.slides;
interface IVideo {}
