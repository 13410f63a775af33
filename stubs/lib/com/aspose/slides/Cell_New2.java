// Stand-in for the type Cell.new__2() returns.
package com.aspose.slides;
class Cell_New2 {
 int byte__3() {return 0;}
}
