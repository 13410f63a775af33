// Stand-in for Aspose.Slides TextShapeData.
package com.aspose.slides;
class TextShapeData {
 int getShapeType() {return 0;}
}
