// Stand-in for Aspose.Slides ICustomData.
package com.aspose.slides;
interface ICustomData {}
