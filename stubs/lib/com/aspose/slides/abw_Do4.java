// Stand-in for the type abw.do__4() returns.
package com.aspose.slides;
class abw_Do4 {
 void int__4() {}
}
