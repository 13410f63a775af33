// Stand-in for Aspose.Slides AdjustValueCollection.
package com.aspose.slides;
public class AdjustValueCollection implements IAdjustValueCollection {
 static AdjustValueCollection EMPTY;
 AdjustValueCollection(GeometryShape a) {}
}
