// Stand-in for Aspose.Slides StringUtils.
package com.aspose.slides.ms.System;
public class StringUtils {
 public static String concat(String a,String b,String c) {return null;}
 public static String toUpper(String a) {return null;}
 public static String insert(String a,int b,String c) {return null;}
 public static String concat(String a,String b) {return null;}
 public static String remove(String a,int b) {return null;}
 public static int indexOfAny(String a,char[] b) {return 0;}
 public static String substring(String a,int b,int c) {return null;}
 public static String substringFrom(String a,int b) {return null;}
 public static String append(String a,String b) {return null;}
 public static boolean areEqual(String a,String b) {return false;}
 public static String concat(String a,String b,String c,String d) {return null;}
 public static String appendChar(String a,char b) {return null;}
}
