// Stand-in for Aspose.Slides LicenseKinds.
package com.aspose.slides;
class LicenseKinds {
 static int TEXT;
 static int UNRESTRICTED;
}
