// Stand-in for Aspose.Slides IAudioFrame.
package com.aspose.slides;
interface IAudioFrame {}
