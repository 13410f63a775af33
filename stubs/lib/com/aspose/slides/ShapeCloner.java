// Stand-in for Aspose.Slides ShapeCloner.
package com.aspose.slides;
class ShapeCloner {
 static Shape cloneShape(ShapeCollection a,IShape b,Object c) {return null;}
}
