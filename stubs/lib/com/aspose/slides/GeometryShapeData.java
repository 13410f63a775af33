// Stand-in for Aspose.Slides GeometryShapeData.
package com.aspose.slides;
class GeometryShapeData extends TableModel {}
