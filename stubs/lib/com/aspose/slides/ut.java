// Stand-in for Aspose.Slides ut.
package com.aspose.slides;
class ut {}
