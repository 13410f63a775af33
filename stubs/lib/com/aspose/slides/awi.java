// Stand-in for Aspose.Slides awi.
package com.aspose.slides;
class awi {}
