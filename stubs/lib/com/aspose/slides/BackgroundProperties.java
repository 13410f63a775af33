// Stand-in for Aspose.Slides BackgroundProperties.
package com.aspose.slides;
class BackgroundProperties {
 com.aspose.slides.internal.drawing.Color getColor() {return null;}
 Object getFillFormat() {return null;}
 Object getFillSettings() {return null;}
}
