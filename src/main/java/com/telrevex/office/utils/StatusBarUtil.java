/*
 * Colors the status bar, or lets the content draw under a transparent one.
 */
package com.telrevex.office.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag would override the color, and the system-bar-backgrounds flag is
        // needed before setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // Layout goes under the status bar, while the insets stay stable when bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setColor(activity, Color.TRANSPARENT);
    }
}
