// Stand-in for Aspose.Slides TextParam.
package com.aspose.slides;
class TextParam {
 void setEnabled(boolean a) {}
 void setOptionalFlag(com.aspose.slides.ms.System.Nullable<Boolean> a) {}
 TextParam(Presentation a,int b,Object c) {}
 void setColor(Object a) {}
 static class FontArgs {
  String Name;
  int Height;
  boolean Bold;
  Object Clone() {return null;}
 }
}
