// Stand-in for Aspose.Slides CustomData.
package com.aspose.slides;
class CustomData implements ICustomData {
 CustomData(BaseSlide a) {}
}
