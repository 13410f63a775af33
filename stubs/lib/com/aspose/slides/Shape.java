// Stand-in for Aspose.Slides Shape.
package com.aspose.slides;
class Shape implements IShape {
 public Shape() {}
 IPlaceholder getPlaceholder() {return null;}
 String getAlternativeText() {return null;}
 Shape(IChartCellContainer a,GeometryShapeData b,IBaseShapeLock c) {}
 int getX() {return 0;}
 int getY() {return 0;}
 /**
  * Gives null, unlike Aspose.Slides, which returns the shape's frame; every other getter here is
  * likewise null, 0 or false.
  */
 public ShapeFrame getFrame() {return null;}
 float[] getPathBounds() {return null;}
 ShapeFrame getShapeFrame() {return null;}
 Shape[] getSiblingShapes() {return null;}
 FillFormat fillFormat;
 boolean isGrouped() {return false;}
 GroupShape getParentGroupInternal() {return null;}
 EffectFormat getEffectFormat() {return null;}
 GroupShape getParentGroup() {return null;}
 LineFormat getLineFormatInternal() {return null;}
 BaseSlide getSlide() {return null;}
 void render(RenderContext a,DrawContext b,InterruptionToken c) {}
 boolean getHidden() {return false;}
 Object getHyperlinkClick() {return null;}
 com.aspose.slides.internal.graphics.FrameData toFrameData(ShapeFrame a) {return null;}
 LineFormat getLineFormat() {return null;}
 EffectFormat getEffectFormatInternal() {return null;}
 IFillParamSource getFillFormat() {return null;}
 TableModel getInternalFrame() {return null;}
 float getHeight() {return 0;}
 float getWidth() {return 0;}
 ILineFormatEffectiveData getLineFormatEffective() {return null;}
 IFillFormatEffectiveData getFillFormatEffective() {return null;}
 com.aspose.slides.internal.drawing.PointF[] getPathPoints() {return null;}
 Shape[] getParentShapes() {return null;}
 ShapeFrame getLayoutFrame() {return null;}
 Shape(ShapeCollection a) {}
 ShapeCollection getOwnerCollection() {return null;}
 LineFormat lineFormat;
 Object getSourceElement() {return null;}
 ShapeFrame resolveFrame(ShapeFrame a) {return null;}
 void scale(float a,float b,float c) {}
 void resize(float a,float b) {}
 IPresentation getPresentation() {return null;}
 Object getVersion() {return null;}
 Object fittedVersion;
 TransformData getTransformData() {return null;}
 ContainerInfo getContainerInfo() {return null;}
 void onAdded() {}
 void updateLineFormat() {}
 void detach() {}
 void setFrame(ShapeFrame a) {}
}
