// Stand-in for Aspose.Slides InterruptionToken.
package com.aspose.slides;
class InterruptionToken {}
