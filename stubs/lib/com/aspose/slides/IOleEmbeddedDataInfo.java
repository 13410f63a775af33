// Stand-in for Aspose.Slides IOleEmbeddedDataInfo.
package com.aspose.slides;
interface IOleEmbeddedDataInfo {
 Object getEmbeddedFileExtension();
 Object getEmbeddedFileData();
}
