// Stand-in for the type Cell.for__3() returns.
package com.aspose.slides;
class Cell_For3 {
 int byte__3() {return 0;}
}
