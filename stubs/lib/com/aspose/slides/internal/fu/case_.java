// Stand-in for Aspose.Slides case_.
package com.aspose.slides.internal.fu;
import com.aspose.slides.internal.ft.class_;
public class case_ {
 public void dispose() {}
 public void do__27(class_ a,class_ b) {}
 public void if__12(Object a) {}
}
