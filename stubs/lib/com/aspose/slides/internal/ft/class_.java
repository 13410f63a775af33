// Stand-in for Aspose.Slides class_.
package com.aspose.slides.internal.ft;
public class class_ {
 public class_(float a,float b) {}
 public Object int__3() {return null;}
}
