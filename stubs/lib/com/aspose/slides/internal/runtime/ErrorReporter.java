// Stand-in for Aspose.Slides ErrorReporter.
package com.aspose.slides.internal.runtime;
public class ErrorReporter {
 public static void report(IllegalStateException a) {}
}
