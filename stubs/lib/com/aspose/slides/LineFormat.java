// Stand-in for Aspose.Slides LineFormat.
package com.aspose.slides;
/**
 * getEffective and getSketchFormat return null here, unlike Aspose.Slides LineFormat, which
 * returns the effective line data and the sketch settings.
 */
class LineFormat {
 LineFormat(GeometryShape a) {}
 ILineFormatEffectiveData getEffective() {return null;}
 ui getParent_Immediate() {return null;}
 LineStyleCollectionColorResolver getColorResolver() {return null;}
 SketchFormat getSketchFormat() {return null;}
}
