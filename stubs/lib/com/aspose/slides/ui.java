// Stand-in for Aspose.Slides ui.
package com.aspose.slides;
interface ui {
 default ui getParent_Immediate() {return null;}
}
