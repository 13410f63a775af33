// Stand-in for Aspose.Slides Connector.
package com.aspose.slides;
import java.util.Map;
class Connector extends Shape implements IConnector {
 Connector(ShapeCollection a) {}
 static Map<?,?> validConnectorShapeTypes;
 void setName(String a) {}
 void initShapeStyle() {}
 IShapeStyle getShapeStyle() {return null;}
 void setShapeType(int a) {}
 void setRawFrame(ShapeFrame a) {}
}
