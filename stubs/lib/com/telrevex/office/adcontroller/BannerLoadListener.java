// Stand-in for the ad network's banner callback (the ad network can't be had).
package com.telrevex.office.adcontroller;

public interface BannerLoadListener {
    void onLoadFinish();

    void onLoadError();
}
