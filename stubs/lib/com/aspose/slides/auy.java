// Stand-in for Aspose.Slides auy.
package com.aspose.slides;
class auy {}
