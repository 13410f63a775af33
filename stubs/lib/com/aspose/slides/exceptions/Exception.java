// Stand-in for Aspose.Slides Exception.
package com.aspose.slides.exceptions;
public class Exception extends RuntimeException {}
