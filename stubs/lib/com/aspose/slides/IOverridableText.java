// Stand-in for Aspose.Slides IOverridableText.
package com.aspose.slides;
interface IOverridableText {}
