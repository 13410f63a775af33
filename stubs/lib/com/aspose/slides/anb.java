// Stand-in for Aspose.Slides anb.
package com.aspose.slides;
class anb extends ss {}
