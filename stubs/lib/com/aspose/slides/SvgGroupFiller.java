// Stand-in for Aspose.Slides SvgGroupFiller.
package com.aspose.slides;
class SvgGroupFiller {
 void fillGroup(IGroupShape a,ISvgImage b,Object c) {}
}
