// Stand-in for the type IColorFormat.getColorTransform() returns.
package com.aspose.slides;
class ColorTransform {
 void add(int a,float b) {}
}
