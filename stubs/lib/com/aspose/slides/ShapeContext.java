// Stand-in for Aspose.Slides ShapeContext.
package com.aspose.slides;
class ShapeContext {
 ShapeContext(ShapeFrame a,RenderContext b,Object c,BaseSlide d,int e,DrawContext f) {}
 ShapeContext(ShapeFrame a,Object b,Object c,Object d,DrawContext e) {}
}
