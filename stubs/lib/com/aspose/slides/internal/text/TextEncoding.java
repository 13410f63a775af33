// Stand-in for Aspose.Slides TextEncoding.
package com.aspose.slides.internal.text;
public class TextEncoding {
 public static TextEncoding getInstance() {return null;}
 public byte[] getBytes(String a) {return null;}
}
