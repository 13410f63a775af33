// Stand-in for Aspose.Slides arx.
package com.aspose.slides;
class arx extends anb {
 ar4 do__6() {return null;}
 void do__7(ar4 a) {}
}
