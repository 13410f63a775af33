// Stand-in for Aspose.Slides LicenseGuard.
package com.aspose.slides.internal.util;
public class LicenseGuard {
 public static String[] getDefaultLines() {return null;}
 public static boolean isRestricted() {return true;}
 public static String restrictText(String a) {return null;}
}
