// Stand-in for Aspose.Slides SystemArray.
package com.aspose.slides.ms.System;
public class SystemArray {}
