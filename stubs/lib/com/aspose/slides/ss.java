// Stand-in for Aspose.Slides ss.
package com.aspose.slides;
class ss {}
