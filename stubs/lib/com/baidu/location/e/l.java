// Stand-in for the Baidu location SDK's obfuscated class l (SDK not available).
package com.baidu.location.e;
public class l {
 public static String k() {return null;}
}
