// Stand-in for the type Slide.super__2() returns.
package com.aspose.slides;
class Slide_Super2 {
 Slide_Super2_If3 if__3(long a) {return null;}
}
