// Stand-in for Aspose.Slides ChartTypeCharacterizer.
package com.aspose.slides;
class ChartTypeCharacterizer {
 static boolean requiresDefaultFormat(int a) {return false;}
}
