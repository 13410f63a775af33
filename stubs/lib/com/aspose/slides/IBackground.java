// Stand-in for Aspose.Slides IBackground.
package com.aspose.slides;
interface IBackground {}
