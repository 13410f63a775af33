// Stand-in for Aspose.Slides SmartArtNode.
package com.aspose.slides;
class SmartArtNode {
 TextFrame getTextFrame() {return null;}
}
