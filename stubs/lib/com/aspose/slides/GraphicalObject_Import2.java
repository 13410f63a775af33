// Stand-in for the type GraphicalObject.import__2() returns.
package com.aspose.slides;
class GraphicalObject_Import2 {
 void do__21(dr a,ak7 b,InterruptionToken c) {}
 void do__19(Object a) {}
}
