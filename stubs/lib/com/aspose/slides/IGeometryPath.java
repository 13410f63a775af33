// Stand-in for Aspose.Slides IGeometryPath.
package com.aspose.slides;
interface IGeometryPath {
 IPathSegment[] getPathData();
}
