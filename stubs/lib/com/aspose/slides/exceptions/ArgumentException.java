// Stand-in for Aspose.Slides ArgumentException.
package com.aspose.slides.exceptions;
/**
 * Messages are dropped, so getMessage() gives null, unlike Aspose.Slides.
 */
public class ArgumentException extends RuntimeException {
 public ArgumentException(String a) {}
 public ArgumentException(String a,String b) {}
}
