// Stand-in for Aspose.Slides Guid.
package com.aspose.slides.ms.System;
public class Guid {
 public static Object Empty;
 public static boolean notEquals(Guid a,Object b) {return false;}
}
