// Stand-in for Aspose.Slides IGenericEnumerator.
package com.aspose.slides.Collections.Generic;
import java.util.Iterator;
public interface IGenericEnumerator<T> extends Iterator<T> {}
