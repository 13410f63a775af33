// Stand-in for Aspose.Slides TextFrameFormat.
package com.aspose.slides;
class TextFrameFormat implements ITextFrameFormat {
 TextFrameFormat(TextFrame a) {}
 EffectiveFrameFormat getEffectiveFormatData() {return null;}
 StyleOverrides getStyleOverrides() {return null;}
 byte getEffectiveVerticalType() {return 0;}
 int getVersion() {return 0;}
 boolean hasCustomIndents() {return false;}
 TextShapeData getTextShapeData() {return null;}
 float getRotationAngle() {return 0;}
 byte getWrapText() {return 0;}
 byte getUprightFlag() {return 0;}
 int getColumnCount() {return 0;}
 double getColumnSpacing() {return 0;}
 byte getAnchoringType() {return 0;}
 byte getCenterText() {return 0;}
 boolean keepsTextUnrotated() {return false;}
 public TextStyle getTextStyle() {return null;}
 /**
  * Margin getters always give 0, and the margin setters below store nothing, unlike Aspose.Slides,
  * which keeps the values it is given.
  */
 public float getMarginBottom() {return 0;}
 public float getMarginRight() {return 0;}
 public float getMarginTop() {return 0;}
 public float getMarginLeft() {return 0;}
 public ITextFrameFormatEffectiveData getEffective() {return null;}
 TextFrameFormat_Try3 try__3() {return null;}
 void for__5(float a) {}
 void if__7(ITextFrameFormat a) {}
 float getAutofitFontScale() {return 0;}
 int getAutofitLineSpacingReduction() {return 0;}
 void setAutofitFontScale(float a) {}
 void setAutofitLineSpacingReduction(float a) {}
 void resetCache() {}
 void assignFrom(TextFrameFormat a) {}
 void setColumnCount(int a) {}
 void setColumnSpacing(double a) {}
 void setWrapText(byte a) {}
 public void setAnchoringType(byte a) {}
 void setCenterText(byte a) {}
 void setAnchorMode(byte a) {}
 void setTextVerticalType(byte a) {}
 public void setMarginBottom(double a) {}
 public void setMarginRight(double a) {}
 public void setMarginTop(double a) {}
 public void setMarginLeft(double a) {}
}
