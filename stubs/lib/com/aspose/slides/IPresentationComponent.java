// Stand-in for Aspose.Slides IPresentationComponent.
package com.aspose.slides;
interface IPresentationComponent {
 IPresentation getPresentation();
}
