// Stand-in for Aspose.Slides UriFormatException.
package com.aspose.slides.exceptions;
public class UriFormatException extends RuntimeException {}
