// Stand-in for Aspose.Slides PreviewProvider.
package com.aspose.slides.internal.runtime;
public class PreviewProvider {
 public static String[] getDefaultLines() {return null;}
 public static boolean isEnabled() {return false;}
}
