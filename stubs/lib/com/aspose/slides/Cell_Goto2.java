// Stand-in for the type Cell.goto__2() returns.
package com.aspose.slides;
class Cell_Goto2 {
 Cell_Goto2_New2 new__2() {return null;}
}
