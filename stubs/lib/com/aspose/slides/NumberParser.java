// Stand-in for Aspose.Slides NumberParser.
package com.aspose.slides;
class NumberParser {
 static boolean tryParse(String a,double[] b) {return false;}
}
