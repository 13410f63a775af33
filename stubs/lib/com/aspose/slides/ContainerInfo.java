// Stand-in for the type Shape.getContainerInfo() returns.
package com.aspose.slides;
class ContainerInfo {
 Object getOwner() {return null;}
 com.aspose.slides.internal.drawing.PointF getOffset() {return null;}
}
