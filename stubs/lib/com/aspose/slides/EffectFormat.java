// Stand-in for Aspose.Slides EffectFormat.
package com.aspose.slides;
class EffectFormat {
 /**
  * Null here; the library returns the effective effect data.
  */
 IEffectFormatEffectiveData getEffective() {return null;}
}
