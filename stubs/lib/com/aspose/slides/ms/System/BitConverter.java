// Stand-in for Aspose.Slides BitConverter.
package com.aspose.slides.ms.System;
public class BitConverter {
 public static String bytesToString(byte[] a) {return null;}
}
