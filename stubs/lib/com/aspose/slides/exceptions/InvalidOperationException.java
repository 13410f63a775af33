// Stand-in for Aspose.Slides InvalidOperationException.
package com.aspose.slides.exceptions;
public class InvalidOperationException extends RuntimeException {
 public InvalidOperationException(String a) {}
}
