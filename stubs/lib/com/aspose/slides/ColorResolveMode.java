// Stand-in for Aspose.Slides ColorResolveMode.
package com.aspose.slides;
class ColorResolveMode {
 static Object DEFAULT;
}
