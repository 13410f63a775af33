// Stand-in for Aspose.Slides ParagraphCollection.
package com.aspose.slides;
import java.util.Iterator;
class ParagraphCollection implements ui,Iterable<IParagraph>,IParagraphCollection {
 int do__5(Paragraph a) {return 0;}
 ParagraphCollection_For4 for__4() {return null;}
 ParagraphCollection(TextFrame a) {}
 String getAllText() {return null;}
 /**
  * Gives null, so a for-each over this collection throws NullPointerException.
  */
 public Iterator iterator() {return null;}
 public IChartCellContainer getParent_Immediate() {return null;}
 static Object do__4;
 void replaceAllText(String a) {}
 void clear() {}
 void add(Paragraph a) {}
 public IParagraph get_Item(int a) {return null;}
}
