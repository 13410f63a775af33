// Stand-in for Aspose.Slides LicenseMonitor.
package com.aspose.slides;
class LicenseMonitor {
 static int getState() {return 0;}
 static LicenseMonitor getInstance() {return null;}
 void refresh() {}
}
