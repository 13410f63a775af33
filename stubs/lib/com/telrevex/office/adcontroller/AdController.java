// Stand-in for the ad layer (the ad network can't be had): no ads; a splash reports a load error.
package com.telrevex.office.adcontroller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdController {

    private static final AdController INSTANCE = new AdController();

    public static AdController getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
    }

    public void showSplashAd(Activity activity, String adId, ViewGroup container, SplashLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onLoadError);
    }

    public void showFullAd(Activity activity, String adId) {
    }
}
