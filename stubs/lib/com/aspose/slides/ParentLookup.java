// Stand-in for Aspose.Slides ParentLookup.
package com.aspose.slides;
class ParentLookup {
 static <T> void findParent(Class<T> a,Object b,Object c) {}
}
