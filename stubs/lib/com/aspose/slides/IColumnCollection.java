// Stand-in for Aspose.Slides IColumnCollection.
package com.aspose.slides;
interface IColumnCollection {
 int size();
}
