// Stand-in for Aspose.Slides MathRenderer.
package com.aspose.slides;
class MathRenderer {
 RootBox getRootBox() {return null;}
 Transform transform;
 void draw(Object a,int b,int c) {}
}
