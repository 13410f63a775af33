/*
 * Shows short toasts from any thread.
 */
package com.telrevex.office.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telrevex.office.App;

/**
 * Shows a short toast; calls from worker threads are handed to the main thread.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getIntance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // The posted call runs on the main looper, where the first branch shows the toast.
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
        }
    }
}
