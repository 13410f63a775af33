// Stand-in for Aspose.Slides ae5.
package com.aspose.slides;
class ae5 {
 static <T> void do__6(Class<T> a,Object b,Object c) {}
}
