// Stand-in for the type Slide_Super2.if__3() returns.
package com.aspose.slides;
class Slide_Super2_If3 {
 Object extends__2() {return null;}
}
