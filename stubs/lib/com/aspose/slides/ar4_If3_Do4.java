// Stand-in for the type ar4_If3.do__4() returns.
package com.aspose.slides;
class ar4_If3_Do4 {
 int int__3() {return 0;}
 IFillParamSource do__5(BaseSlide a,IThemeEffectiveData b) {return null;}
}
