// Stand-in for Aspose.Slides Array.
package com.aspose.slides.ms.System;
public class Array {}
