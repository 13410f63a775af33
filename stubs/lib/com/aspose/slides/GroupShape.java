// Stand-in for Aspose.Slides GroupShape.
package com.aspose.slides;
class GroupShape extends Shape implements IChartCellContainer,IGroupShape {
 GroupShape(BaseSlide a) {}
 /**
  * Null; Aspose.Slides returns the group's child shapes.
  */
 public IShapeCollection getShapes() {return null;}
 public Presentation getPresentation() {return null;}
 GroupShape(ShapeCollection a) {}
 BaseSlide getSlide() {return null;}
 public IChartCellContainer getParent_Immediate() {return null;}
 void initialize() {}
 void setFrame(ShapeFrame a) {}
}
