// Stand-in for Aspose.Slides IHyperlink.
package com.aspose.slides;
interface IHyperlink {}
