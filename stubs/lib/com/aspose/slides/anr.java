// Stand-in for Aspose.Slides anr.
package com.aspose.slides;
class anr {
 void do__4(Paragraph a) {}
 void subscribe(ut a) {}
 void unsubscribe(ut a) {}
}
