// Stand-in for Aspose.Slides Presentation.
package com.aspose.slides;
/**
 * Does not open the file at the given path, unlike Aspose.Slides; every getter below gives null or
 * 0 instead.
 */
public class Presentation implements IPresentation {
 public Presentation(String a) {}
 long nextCreationId() {return 0;}
 static String do__5(byte[] a) {return null;}
 BinaryDataStore getBinaryDataStore() {return null;}
 static int readPreviewData(BinaryDataStore a,byte[][] b) {return 0;}
 awi void__2() {return null;}
 static int do__4(awi a,byte[][] b) {return 0;}
 TextStyle defaultTextStyle;
 static ParagraphFormat defaultParagraphFormat;
 LicenseData getLicenseData() {return null;}
 // No licence: 0 is neither LicenseKinds.TEXT nor UNRESTRICTED.
 static int readLicense(LicenseData a,byte[][] b) {return 0;}
 public ImageCollection getImages() {return null;}
 public SlideSize getSlideSize() {return null;}
 public ISlideCollection getSlides() {return null;}
 public DocumentProperties getDocumentProperties() {return null;}
 static String decodeText(byte[] a) {return null;}
 Presentation_Const2 const__2() {return null;}
 static Object decodeLicense(byte[] a) {return null;}
 Presentation getPresentationInternal() {return null;}
 PresentationProperties getPresentationProperties() {return null;}
 Object getStyleByKey(String a) {return null;}
}
