// Stand-in for Aspose.Slides StringUtil.
package com.aspose.slides.ms.System;
public class StringUtil {
 public static boolean stringEquals(String a,String b) {return false;}
 public static String replace(String a,String b,String c) {return null;}
 public static String convertCase(String a) {return null;}
 public static Object join(String a,String[] b) {return null;}
 public static String concat(String a,Object b) {return null;}
 public static String[] split(String a,String[] b,int c) {return null;}
}
