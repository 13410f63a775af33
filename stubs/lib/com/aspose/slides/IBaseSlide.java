// Stand-in for Aspose.Slides IBaseSlide.
package com.aspose.slides;
interface IBaseSlide {
 IThemeEffectiveData createThemeEffective();
 boolean equals(IBaseSlide a);
 IShape findShapeByAltText(String a);
 String getName();
 IChartCellContainer getParent_Immediate();
 IPresentation getPresentation();
 ISlideShowTransition getSlideShowTransition();
 boolean getShowMasterShapes();
 void setShowMasterShapes(boolean a);
 void setName(String a);
 IBaseSlide getSlide();
 long getSlideId();
 IHyperlinkQueries getHyperlinkQueries();
 ICustomData getCustomData();
 IAnimationTimeLine getTimeline();
 IControlCollection getControls();
 IBackground getBackground();
 IShapeCollection getShapes();
 void joinPortionsWithSameFormatting();
 default ThemeSource getThemeSource() {return null;}
}
