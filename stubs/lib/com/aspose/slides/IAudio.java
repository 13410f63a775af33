// Stand-in for Aspose.Slides IAudio.
package com.aspose.slides;
interface IAudio {}
