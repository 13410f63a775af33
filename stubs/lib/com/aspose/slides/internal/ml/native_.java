// Stand-in for Aspose.Slides native_.
package com.aspose.slides.internal.ml;
public class native_ {
 public static Object do__4() {return null;}
}
