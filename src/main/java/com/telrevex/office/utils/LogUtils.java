/*
 * Writes debug and error messages to the Android log under one fixed tag.
 */
package com.telrevex.office.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "office";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
