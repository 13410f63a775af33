// Stand-in for Aspose.Slides IBaseShapeLock.
package com.aspose.slides;
interface IBaseShapeLock {}
