// Stand-in for Aspose.Slides oq.
package com.aspose.slides;
class oq {
 oq(zo a,IFillParamSource[] b) {}
 oq(zo a,oc b) {}
 int final__2() {return 0;}
 oq do__19(ShapeFrame a) {return null;}
}
