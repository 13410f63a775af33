// Stand-in for Aspose.Slides Stream.
package com.aspose.slides.internal.io;
import java.io.InputStream;
public class Stream {
 public static Stream fromJava(InputStream a) {return null;}
}
