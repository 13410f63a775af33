// Stand-in for Aspose.Slides FillType.
package com.aspose.slides;
class FillType {
 /**
  * Not final and left at 0 here, unlike the library's constant.
  */
 static byte Solid;
}
