// Stand-in for Aspose.Slides CastOperators.
package com.aspose.slides.internal.casting;
public class CastOperators {
 public static <T> T as(Object a,Class<T> b) {return null;}
}
