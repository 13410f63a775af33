// Stand-in for Aspose.Slides IRowCollection.
package com.aspose.slides;
import java.util.Iterator;
interface IRowCollection {
 Iterator iterator();
 int size();
}
