// Part of the ad layer stand-in (the ad network can't be had): the screen width the banners use.
package com.telrevex.office.adcontroller.utils;

import android.content.Context;

public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
