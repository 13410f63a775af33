// Stand-in for Aspose.Slides IDisposable.
package com.aspose.slides.ms.System;
public interface IDisposable {
 void dispose();
}
