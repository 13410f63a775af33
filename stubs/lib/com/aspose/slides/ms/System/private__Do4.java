// Stand-in for the type private_.do__4 holds.
package com.aspose.slides.ms.System;
public class private__Do4 {
 public private_ for__3() {return null;}
 public void for__4(private_ a) {}
}
