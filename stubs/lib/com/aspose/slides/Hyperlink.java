// Stand-in for Aspose.Slides Hyperlink.
package com.aspose.slides;
class Hyperlink {
 String case__2() {return null;}
 Hyperlink_Int3 int__3() {return null;}
 static Object getMedia() {return null;}
}
