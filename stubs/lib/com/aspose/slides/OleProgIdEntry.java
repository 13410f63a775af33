// Stand-in for Aspose.Slides OleProgIdEntry.
package com.aspose.slides;
class OleProgIdEntry {
 OleProgIdEntry(String a,com.aspose.slides.internal.ole.OleClassId b,String c,String d) {}
 Object getPattern() {return null;}
}
