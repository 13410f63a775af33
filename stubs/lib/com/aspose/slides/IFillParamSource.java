// Stand-in for Aspose.Slides IFillParamSource.
package com.aspose.slides;
interface IFillParamSource {
 IFillParamSource getEffective();
}
