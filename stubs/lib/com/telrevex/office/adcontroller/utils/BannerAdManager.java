// Stand-in for the ad layer's banner loader (the ad network can't be had): every load reports an error.
package com.telrevex.office.adcontroller.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.telrevex.office.adcontroller.BannerLoadListener;

public class BannerAdManager {

    public BannerAdManager(Activity activity, ViewGroup container) {
    }

    public void loadExpressAd(String adId, int width, int height, BannerLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onLoadError);
    }

    public void onDestroy() {
    }
}
