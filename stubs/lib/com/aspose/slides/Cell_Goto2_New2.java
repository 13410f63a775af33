// Stand-in for the type Cell_Goto2.new__2() returns.
package com.aspose.slides;
class Cell_Goto2_New2 {
 oc byte__3() {return null;}
}
