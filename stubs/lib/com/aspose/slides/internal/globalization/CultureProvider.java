// Stand-in for Aspose.Slides CultureProvider.
package com.aspose.slides.internal.globalization;
public class CultureProvider {
 public static Object getDefaultCulture() {return null;}
}
