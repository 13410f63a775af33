// Stand-in for Aspose.Slides zn.
package com.aspose.slides;
class zn {
 zn(zo a,ILineFormatEffectiveData b) {}
}
