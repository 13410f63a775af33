// Stand-in for Aspose.Slides IAdjustValueCollection.
package com.aspose.slides;
interface IAdjustValueCollection {}
