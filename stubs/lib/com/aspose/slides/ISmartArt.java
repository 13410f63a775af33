// Stand-in for Aspose.Slides ISmartArt.
package com.aspose.slides;
interface ISmartArt {
 Iterable<?> getAllNodes();
}
