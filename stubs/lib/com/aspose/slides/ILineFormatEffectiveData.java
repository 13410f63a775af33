// Stand-in for Aspose.Slides ILineFormatEffectiveData.
package com.aspose.slides;
interface ILineFormatEffectiveData {}
