// Stand-in for Aspose.Slides OleClassId.
package com.aspose.slides.internal.ole;
public class OleClassId {}
