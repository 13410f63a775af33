// Stand-in for Aspose.Slides IBackgroundEffectiveData.
package com.aspose.slides;
interface IBackgroundEffectiveData {
 FillFormatData getFillFormat();
}
