// Stand-in for Aspose.Slides Type.
package com.aspose.slides.ms.System;
public class Type {
 public String getFullName() {return null;}
}
