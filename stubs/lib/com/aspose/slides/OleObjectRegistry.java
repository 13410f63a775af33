// Stand-in for Aspose.Slides OleObjectRegistry.
package com.aspose.slides;
class OleObjectRegistry {
 static com.aspose.slides.Collections.Generic.Dictionary<String,OleProgIdEntry> getEntries() {return null;}
 static Object createObjectData(String a,IOleEmbeddedDataInfo b) {return null;}
}
