// Stand-in for the type GraphicalObject.getGraphicalObjectLock() returns.
package com.aspose.slides;
class GraphicalObjectLock {
 void setGroupingLocked(boolean a) {}
 void setAspectRatioLocked(boolean a) {}
}
