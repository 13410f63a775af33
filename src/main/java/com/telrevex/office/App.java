/*
 * Sets up the process: onCreate keeps the instance for getIntance, starts ARouter and adds both
 * route groups directly. The ad layer stays off until a caller runs initThreeSDK.
 */
package com.telrevex.office;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.telrevex.office.adcontroller.AdController;
import com.telrevex.office.utils.SPUtils;

/**
 * Application: sets up routing; the ad layer starts once the agreement is accepted.
 */
public class App extends Application {

    private static App intance;

    public static App getIntance() {
        return intance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code reached from onCreate can use getIntance; before onCreate it returns
        // null.
        intance = this;
        ARouter.init(this);
        // The dex scan finds no routes when the classes are not packed in a dex, so the groups
        // are registered here as well.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$app());
    }

    /**
     * 初始化第三方SDK
     */
    public void initThreeSDK() {
        // The ad app id is the stored adAppid, or "" if none has been saved.
        AdController.getInstance().init(this, (String) SPUtils.getParam("adAppid", ""));
    }
}
