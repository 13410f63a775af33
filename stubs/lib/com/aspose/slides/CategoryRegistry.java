// Stand-in for Aspose.Slides CategoryRegistry.
package com.aspose.slides;
class CategoryRegistry {}
