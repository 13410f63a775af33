// Stand-in for Aspose.Slides Column.
package com.aspose.slides;
class Column {
 float case__2() {return 0;}
}
