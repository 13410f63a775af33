// Stand-in for Aspose.Slides zo.
package com.aspose.slides;
class zo {
 zo(ShapeFrame a,Object b,Object c,BaseSlide d,ak7 e) {}
}
