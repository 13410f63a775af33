// Stand-in for Aspose.Slides PptxException.
package com.aspose.slides;
class PptxException extends RuntimeException {
 /**
  * The message is dropped, so getMessage() gives null, unlike Aspose.Slides.
  */
 PptxException(String a) {}
}
