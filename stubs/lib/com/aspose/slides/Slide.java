// Stand-in for Aspose.Slides Slide.
package com.aspose.slides;
class Slide implements IBaseSlide {
 MasterSlide getMasterSlideInternal() {return null;}
 Object resolveMasterSlide() {return null;}
 int getRevision() {return 0;}
 public void joinPortionsWithSameFormatting() {}
 /**
  * Gives null, unlike Aspose.Slides, which returns the slide's shape collection; the other public
  * getters here are null as well.
  */
 public IShapeCollection getShapes() {return null;}
 public IBackground getBackground() {return null;}
 public IControlCollection getControls() {return null;}
 public IAnimationTimeLine getTimeline() {return null;}
 public ICustomData getCustomData() {return null;}
 public IHyperlinkQueries getHyperlinkQueries() {return null;}
 public long getSlideId() {return 0;}
 public IBaseSlide getSlide() {return null;}
 public void setName(String a) {}
 public void setShowMasterShapes(boolean a) {}
 public boolean getShowMasterShapes() {return false;}
 public ISlideShowTransition getSlideShowTransition() {return null;}
 public IPresentation getPresentation() {return null;}
 public IChartCellContainer getParent_Immediate() {return null;}
 public String getName() {return null;}
 public IShape findShapeByAltText(String a) {return null;}
 public boolean equals(IBaseSlide a) {return false;}
 public IThemeEffectiveData createThemeEffective() {return null;}
 IThemeManager getThemeManager() {return null;}
 Slide_Super2 super__2() {return null;}
 int getSlideIndex() {return 0;}
}
