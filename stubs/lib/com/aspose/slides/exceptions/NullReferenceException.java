// Stand-in for Aspose.Slides NullReferenceException.
package com.aspose.slides.exceptions;
public class NullReferenceException extends RuntimeException {
 public NullReferenceException(String a) {}
}
