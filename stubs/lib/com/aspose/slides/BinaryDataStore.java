// Stand-in for Aspose.Slides BinaryDataStore.
package com.aspose.slides;
class BinaryDataStore {}
