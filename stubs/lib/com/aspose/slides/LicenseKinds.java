// Stand-in for Aspose.Slides LicenseKinds.
package com.aspose.slides;
class LicenseKinds {
 static int TEXT = 1;
 static int UNRESTRICTED = 2;
}
