// Stand-in for Aspose.Slides ISlideCollection.
package com.aspose.slides;
interface ISlideCollection {
 int size();
}
