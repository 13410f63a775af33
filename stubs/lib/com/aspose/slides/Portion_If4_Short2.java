// Stand-in for the type Portion_If4.short__2() returns.
package com.aspose.slides;
class Portion_If4_Short2 {
 Object case__3() {return null;}
}
