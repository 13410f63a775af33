// Stand-in for the type MathRenderer.getRootBox() returns.
package com.aspose.slides;
class RootBox {
 MathBoxSize measure() {return null;}
}
