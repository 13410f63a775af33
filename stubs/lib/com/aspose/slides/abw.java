// Stand-in for Aspose.Slides abw.
package com.aspose.slides;
class abw {
 static int if__3() {return 0;}
 static abw_Do4 do__4() {return null;}
}
