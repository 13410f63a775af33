// Stand-in for Aspose.Slides Strings.
package com.aspose.slides.ms.System;
public class Strings {
 public static boolean isNullOrEmpty(String a) {return false;}
 public static String join(String a,String[] b) {return null;}
 public static boolean contains(String a,String b) {return false;}
 public static String concat(String a,String b) {return null;}
 public static String Empty;
 public static String toLower(Object a) {return null;}
 public static boolean areEqual(Object a,String b) {return false;}
 public static String substring(String a,int b,int c) {return null;}
 public static String substringFrom(String a,int b) {return null;}
 public static String[] split(Object a,String[] b,int c) {return null;}
}
