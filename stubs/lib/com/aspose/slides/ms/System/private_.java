// Stand-in for Aspose.Slides private_.
package com.aspose.slides.ms.System;
public class private_ {
 public static private__Do4 do__4;
 public Object for__3() {return null;}
 public void for__4(private_ a) {}
 public static boolean do__11(private_ a,private__Do4 b) {return false;}
}
