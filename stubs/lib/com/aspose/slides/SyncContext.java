// Stand-in for Aspose.Slides SyncContext.
package com.aspose.slides;
class SyncContext {
 static int getState() {return 0;}
 static SyncContext getCurrent() {return null;}
 void initialize() {}
}
