// Stand-in for the Baidu location SDK's obfuscated class e (SDK not available).
package com.baidu.location.b;
import java.io.File;
public class e {
 public static void access$5900(e a,File b,String c) {}
}
