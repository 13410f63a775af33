// Stand-in for Aspose.Slides DateTime.
package com.aspose.slides.ms.System;
public class DateTime {
 public String format(String a) {return null;}
}
