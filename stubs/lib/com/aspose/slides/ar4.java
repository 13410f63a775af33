// Stand-in for Aspose.Slides ar4.
package com.aspose.slides;
class ar4 {
 ar4_If3 if__3() {return null;}
 ar4(Table a,com.aspose.slides.ms.System.private_ b,Object c) {}
}
