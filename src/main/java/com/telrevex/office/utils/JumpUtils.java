/*
 * Starts the app's screens through ARouter by route path and puts each screen's arguments into the
 * postcard as extras. Every method goes through build, so each navigation skips the interceptors.
 * The route paths must match the ones the screens register.
 */
package com.telrevex.office.utils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrevex.office.net.Api;

/**
 * Opens the screens by their route paths. Postcards take the green channel: routes are
 * registered after ARouter's init, so its interceptor service is not available.
 */
public class JumpUtils {

    private static Postcard build(String path) {
        return ARouter.getInstance().build(path).greenChannel();
    }

    public static void goLogin() {
        build("/app/login").navigation();
    }

    public static void goRegistered() {
        build("/app/registered").navigation();
    }

    public static void goMain() {
        build("/app/main").navigation();
    }

    /**
     * @param type Constant.USER_PROTOCOL opens the user agreement, Constant.PRIVACY_PROTOCOL the
     *             privacy policy
     */
    public static void goWeb(int type, boolean isOut) {
        // Any type other than Constant.USER_PROTOCOL opens the privacy policy page, not only
        // PRIVACY_PROTOCOL.
        if (type == Constant.USER_PROTOCOL) {
            goH5("用户协议", Api.userDetail);
        } else {
            goH5("隐私政策", Api.userInfo);
        }
    }

    public static void goH5(String name, String url) {
        // The web screen receives the title under name and the page address under url.
        build("/app/web").withString("name", name).withString("url", url).navigation();
    }

    public static void goDoChange(int type, String title) {
        // type picks the conversion and title is shown on the screen; the menu grids pass pairs
        // such as 0 with the PDF-to-Word title.
        build("/app/doChange").withInt("type", type).withString("title", title).navigation();
    }

    public static void goChangeToPdf(int type, String title) {
        build("/app/changeToPdf").withInt("type", type).withString("title", title).navigation();
    }

    public static void goPhotoToPdf(int type, String path) {
        build("/app/photoToPdf").withInt("type", type).withString("path", path).navigation();
    }

    public static void goMerge() {
        build("/app/merge").navigation();
    }

    public static void goTxtToPdf() {
        build("/app/txtToPdf").navigation();
    }

    public static void goPay() {
        build("/app/pay").navigation();
    }

    public static void goUserManager() {
        build("/app/userManager").navigation();
    }

    public static void goFileDetail(String path) {
        build("/app/fileDetail").withString("path", path).navigation();
    }
}
