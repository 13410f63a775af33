// Stand-in for Aspose.Slides ExceptionReporter.
package com.aspose.slides.internal.util;
public class ExceptionReporter {
 public static void report(IllegalStateException a) {}
}
