// Stand-in for Aspose.Slides MathParagraph.
package com.aspose.slides;
class MathParagraph {}
