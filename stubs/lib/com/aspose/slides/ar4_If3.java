// Stand-in for the type ar4.if__3() returns.
package com.aspose.slides;
class ar4_If3 {
 ar4_If3_Do4 do__4() {return null;}
}
