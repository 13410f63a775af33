// Stand-in for the type Hyperlink.int__3() returns.
package com.aspose.slides;
class Hyperlink_Int3 {
 Object for__3() {return null;}
}
