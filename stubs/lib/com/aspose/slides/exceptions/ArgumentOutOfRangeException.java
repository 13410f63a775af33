// Stand-in for Aspose.Slides ArgumentOutOfRangeException.
package com.aspose.slides.exceptions;
public class ArgumentOutOfRangeException extends RuntimeException {
 public ArgumentOutOfRangeException(String a) {}
}
