// Stand-in for Aspose.Slides IOleObjectFrame.
package com.aspose.slides;
interface IOleObjectFrame {}
