// Stand-in for Aspose.Slides Culture.
package com.aspose.slides.internal.globalization;
public class Culture {
 public static Object getDefault() {return null;}
 public static Culture getCurrent() {return null;}
 public TextInfo getTextInfo() {return null;}
}
