// Stand-in for Aspose.Slides PptxEditException.
package com.aspose.slides;
class PptxEditException extends RuntimeException {
 /**
  * The message is dropped, so getMessage() gives null.
  */
 PptxEditException(String a) {}
}
