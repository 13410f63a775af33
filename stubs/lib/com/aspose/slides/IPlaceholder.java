// Stand-in for Aspose.Slides IPlaceholder.
package com.aspose.slides;
interface IPlaceholder {
 byte getType();
 long getIndex();
}
