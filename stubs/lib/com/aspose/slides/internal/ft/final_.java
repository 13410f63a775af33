// Stand-in for Aspose.Slides final_.
package com.aspose.slides.internal.ft;
import android.graphics.RectF;
public class final_ {
 public static RectF try__3(final_ a) {return null;}
 public float else__2() {return 0;}
 public float goto__2() {return 0;}
 public int char__2() {return 0;}
 public int if__4() {return 0;}
 public final_(float a,float b,float c,float d) {}
 public float int__4() {return 0;}
 public float case__2() {return 0;}
 public float try__4() {return 0;}
 public float do__9() {return 0;}
 public final_() {}
 public void new__4(final_ a) {}
 public Object long__2() {return null;}
 public void for__4(float a) {}
 public void int__5(float a) {}
}
