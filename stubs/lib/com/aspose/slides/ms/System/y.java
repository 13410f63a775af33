// Stand-in for Aspose.Slides y.
package com.aspose.slides.ms.System;
import java.net.URI;
public class y {
 public static y do__9(URI a) {return null;}
 public static boolean do__18(y a,y b) {return false;}
 public boolean final__3() {return false;}
 public String long__3() {return null;}
 public static boolean do__21(String a,int b,y[] c) {return false;}
 public Object new__4() {return null;}
}
