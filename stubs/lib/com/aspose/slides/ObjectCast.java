// Stand-in for Aspose.Slides ObjectCast.
package com.aspose.slides;
class ObjectCast {
 static <T> T as(Class<T> a,Object b) {return null;}
}
