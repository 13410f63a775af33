// Stand-in for Aspose.Slides CharUtils.
package com.aspose.slides.ms.System;
public class CharUtils {
 public static boolean isDigit(char a) {return false;}
}
