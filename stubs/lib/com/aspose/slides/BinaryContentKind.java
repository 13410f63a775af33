// Stand-in for Aspose.Slides BinaryContentKind.
package com.aspose.slides;
class BinaryContentKind {
 static int TEXT_DATA;
 static int SUPPRESSED;
}
