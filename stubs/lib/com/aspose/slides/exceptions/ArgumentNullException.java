// Stand-in for Aspose.Slides ArgumentNullException.
package com.aspose.slides.exceptions;
/**
 * The message is dropped, so getMessage() gives null, unlike Aspose.Slides.
 */
public class ArgumentNullException extends RuntimeException {
 public ArgumentNullException(String a) {}
 public ArgumentNullException() {}
}
