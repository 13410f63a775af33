// Stand-in for Aspose.Slides awj.
package com.aspose.slides;
class awj {
 static int if__3;
 static int for__3;
}
