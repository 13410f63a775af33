// Stand-in for the type AutoShape.getAutoShapeLock() returns.
package com.aspose.slides;
class AutoShapeLock {
 void setGroupingLocked(boolean a) {}
}
