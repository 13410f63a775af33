// Stand-in for Aspose.Slides IGenericEnumerable.
package com.aspose.slides.Collections.Generic;
import java.util.Iterator;
public interface IGenericEnumerable<T> {
 Iterator iterator();
}
