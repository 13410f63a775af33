// Stand-in for Aspose.Slides arl.
package com.aspose.slides;
class arl {}
