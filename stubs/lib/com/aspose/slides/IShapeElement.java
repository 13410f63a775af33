// Stand-in for Aspose.Slides IShapeElement.
package com.aspose.slides;
interface IShapeElement {}
