// Stand-in for the type ITableFormat.getEffective() returns.
package com.aspose.slides;
class Effective {
 IFillFormatEffectiveData getFillFormat() {return null;}
}
