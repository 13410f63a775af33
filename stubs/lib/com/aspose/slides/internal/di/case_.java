// Stand-in for Aspose.Slides case_.
package com.aspose.slides.internal.di;
public class case_ {
 public float int__3() {return 0;}
 public float case__2() {return 0;}
 public float byte__3() {return 0;}
 public float char__2() {return 0;}
 public case_ for__3() {return null;}
 public void if__3(float a,float b) {}
 public void do__7(float a) {}
}
