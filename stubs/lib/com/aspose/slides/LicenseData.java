// Stand-in for Aspose.Slides LicenseData.
package com.aspose.slides;
class LicenseData {}
