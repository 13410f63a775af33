// Stand-in for Aspose.Slides protected_.
package com.aspose.slides.internal.gh;
public class protected_ {
 public void do__20(String a) {}
}
