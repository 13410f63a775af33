// Stand-in for Aspose.Slides LicenseHolder.
package com.aspose.slides.internal.util;
public class LicenseHolder {
 public static Object getInstance() {return null;}
}
