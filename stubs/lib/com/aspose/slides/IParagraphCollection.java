// Stand-in for Aspose.Slides IParagraphCollection.
package com.aspose.slides;
import java.util.Iterator;
interface IParagraphCollection extends Iterable<IParagraph> {
 Iterator iterator();
 IParagraph get_Item(int a);
}
