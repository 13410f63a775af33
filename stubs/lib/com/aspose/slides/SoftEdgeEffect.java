// Stand-in for the type IEffectFormatEffectiveData.getSoftEdgeEffect() returns.
package com.aspose.slides;
class SoftEdgeEffect {
 int getRadius() {return 0;}
}
