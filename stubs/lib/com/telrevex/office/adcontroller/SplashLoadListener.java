// Stand-in for the ad network's splash callback (the ad network can't be had).
package com.telrevex.office.adcontroller;

public interface SplashLoadListener {
    void onLoadFinish();

    void onLoadError();
}
