/*
 * Reads one entry of the app's manifest meta-data as a string.
 */
package com.telrevex.office.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.telrevex.office.App;

public class AppInfoUtils {

    /**
     * A meta-data value of the application element in the manifest, or "" when it is absent.
     */
    public static String metadata(String key) {
        try {
            App app = App.getIntance();
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // Non-string values are turned into text, so an integer 5 comes back as "5"; a missing
            // bundle or key falls through to the empty string.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e.toString());
        }
        return "";
    }
}
