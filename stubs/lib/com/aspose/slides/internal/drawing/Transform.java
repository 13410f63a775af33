// Stand-in for Aspose.Slides Transform.
package com.aspose.slides.internal.drawing;
public class Transform {}
