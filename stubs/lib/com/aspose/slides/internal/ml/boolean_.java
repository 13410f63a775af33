// Stand-in for Aspose.Slides boolean_.
package com.aspose.slides.internal.ml;
import java.net.URISyntaxException;
public class boolean_ {
 public static void do__17(com.aspose.slides.exceptions.UriFormatException a) {}
 public static void do__17(URISyntaxException a) {}
 public static void do__17(IllegalStateException a) {}
}
