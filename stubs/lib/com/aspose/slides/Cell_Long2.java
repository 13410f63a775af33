// Stand-in for the type Cell.long__2() returns.
package com.aspose.slides;
class Cell_Long2 {
 arl if__3() {return null;}
}
