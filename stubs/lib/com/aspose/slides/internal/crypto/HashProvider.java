// Stand-in for Aspose.Slides HashProvider.
package com.aspose.slides.internal.crypto;
public class HashProvider {
 public byte[] computeHash(byte[] a) {return null;}
 public void dispose() {}
}
