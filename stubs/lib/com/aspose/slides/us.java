// Stand-in for Aspose.Slides us.
package com.aspose.slides;
interface us {}
