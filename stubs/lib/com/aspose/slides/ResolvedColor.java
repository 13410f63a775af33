// Stand-in for Aspose.Slides ResolvedColor.
package com.aspose.slides;
class ResolvedColor {}
