// Stand-in for Aspose.Slides TableModel.
package com.aspose.slides;
class TableModel {}
