// Stand-in for Aspose.Slides GeometryPathBuilder.
package com.aspose.slides;
import com.aspose.slides.Collections.Generic.List;
class GeometryPathBuilder {
 float getWidth() {return 0;}
 float getHeight() {return 0;}
 GeometryPathBuilder(List<Byte> a,List<Long> b) {}
 GeometryPathBuilder() {}
 Object getCommands() {return null;}
 Object getData() {return null;}
 void addSegment(Object a,Object b) {}
 void setFillMode(Object a) {}
 void setStroke(Object a) {}
 void setHeight(long a) {}
 void setWidth(long a) {}
}
