/*
 * Holds two custom permission name strings, each prefixed with the BuildConfig application id.
 */
package com.telrevex.office;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.wendang.pdf.wer.openadsdk.permission.TT_PANGOLIN";

    public static final String JPUSH_MESSAGE = "com.wendang.pdf.wer.permission.JPUSH_MESSAGE";
  }
}
