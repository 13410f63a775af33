// Stand-in for Aspose.Slides DocumentProperties.
package com.aspose.slides;
import com.aspose.slides.ms.System.DateTime;
class DocumentProperties {
 DateTime getCreatedDate() {return null;}
 DateTime getModifiedDate() {return null;}
 /**
  * Always null; Aspose.Slides returns the title.
  */
 String getTitle() {return null;}
 Object getRevisionNumber() {return null;}
}
