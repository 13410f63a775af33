// Stand-in for Aspose.Slides ChildResolver.
package com.aspose.slides;
class ChildResolver {
 static <T> void resolve(Class<T> a,Object b,Object c) {}
}
