// Stand-in for the type RenderContext.getDepthTracker() returns.
package com.aspose.slides;
class DepthTracker {
 int getDepth() {return 0;}
 void setDepth(int a) {}
}
