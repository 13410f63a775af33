// Stand-in for Umeng's MobclickAgent: the served jar fails bytecode verification under Robolectric and would report to Umeng's servers.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /**
     * Empty bodies record no session, unlike Umeng's, which tracks page sessions.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
