// Stand-in for Aspose.Slides TextInfo.
package com.aspose.slides.internal.globalization;
public class TextInfo {
 public String getListSeparator() {return null;}
}
