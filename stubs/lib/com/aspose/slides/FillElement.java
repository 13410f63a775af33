// Stand-in for Aspose.Slides FillElement.
package com.aspose.slides;
class FillElement {
 FillElement(ShapeContext a,FillSource b) {}
 FillElement(ShapeContext a,FillFormatData b,byte c,EffectFormat d) {}
 FillElement(ShapeContext a,EffectFormat b,IFillParamSource c) {}
 com.aspose.slides.internal.imaging.ImageHandle getImageHandle() {return null;}
 com.aspose.slides.internal.brushes.Brush getFillBrush() {return null;}
 boolean isVector() {return false;}
 com.aspose.slides.internal.drawing.RectangleF getFillBounds() {return null;}
 void applyTransform(com.aspose.slides.internal.drawing2d.Matrix a) {}
 void dispose() {}
 void setFillSettings(Object a) {}
}
