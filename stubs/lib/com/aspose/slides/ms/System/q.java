// Stand-in for Aspose.Slides q.
package com.aspose.slides.ms.System;
public class q {
 public static String do__4;
 public static String[] do__49(String a,String[] b,int c) {return null;}
 public static String do__35(String a,String[] b) {return null;}
 public static boolean new__5(String a,Object b) {return false;}
 public static boolean if__18(String a,String b) {return false;}
 public static Object do__33(String a,String b,String c) {return null;}
 public static Object do__40(String a,String b) {return null;}
 public static String do__40(Object a,String b) {return null;}
 public static String if__9(Object a) {return null;}
 public static String do__32(String a,Object b) {return null;}
 public static int do__16(String a,Object b) {return 0;}
 public static boolean do__43(String a) {return false;}
}
