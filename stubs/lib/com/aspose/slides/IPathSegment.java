// Stand-in for Aspose.Slides IPathSegment.
package com.aspose.slides;
interface IPathSegment {
 byte getPathCommand();
 float[] getSegmentData();
}
