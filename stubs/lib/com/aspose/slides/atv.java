// Stand-in for Aspose.Slides atv.
package com.aspose.slides;
class atv {
 atv(Table a) {}
}
