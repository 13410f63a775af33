// Stand-in for Aspose.Slides oc.
package com.aspose.slides;
class oc {}
