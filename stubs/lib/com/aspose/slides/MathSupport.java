// Stand-in for Aspose.Slides MathSupport.
package com.aspose.slides;
class MathSupport {
 static boolean canRender(MathParagraph a) {return false;}
}
