/*
 * Answers billing, payment, VIP and ad questions from values saved through SPUtils. Most of the
 * payment and VIP checks read the stored "logininfo" JSON string and parse it with Gson into
 * LoginRes on every call, with no cache. They then read either the user's config bean or the
 * product feature bean. An empty or absent login string makes each of those methods return false
 * or "". isShowAd builds on isVip, and clear resets only the saved credentials and the protocol
 * flag.
 */
package com.telrevex.office;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telrevex.office.net.res.LoginRes;
import com.telrevex.office.utils.SPUtils;

import java.util.Objects;

public class APPConfig {



    /**
     * 是否判断收费，根据用户信息判断
     *
     * @return boolean
     */
    public static boolean isToll() {
        // The "is_city_free" flag wins over the login config: when it is true, charging is off
        // whatever the user's isCharge says.
        if ((boolean) SPUtils.getParam("is_city_free", false)) {
            return false;
        }
        String info = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(info)) {
            LoginRes json = new Gson().fromJson(info, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean bean = json.getUserVo().getConfig();
            // Only the exact value 1 turns charging on, so 0, 2 or a missing config bean all give
            // false.
            return (bean != null && bean.getIsCharge() == 1);
        }
        return false;
    }


    public static boolean isHasFree() {
        // Defaults to true, so free use is allowed until something stores false under "freeCount".
        return ((boolean) SPUtils.getParam("freeCount", true));
    }

    public static boolean isShowVerification() {
        return ((boolean) SPUtils.getParam("isShowVerification", false));
    }

    public static boolean isShowAlipay() {
        String info = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(info)) {
            LoginRes json = new Gson().fromJson(info, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean bean = json.getUserVo().getConfig();
            return (bean != null && bean.getIsAlipay() == 1);
        }
        return false;
    }

    public static boolean isShowWxPay() {
        String info = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(info)) {
            LoginRes json = new Gson().fromJson(info, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean bean = json.getUserVo().getConfig();
            return (bean != null && bean.getIsWchat() == 1);
        }
        return false;
    }

    public static String getWXpayId() {
        String result = "";
        String info = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(info)) {
            LoginRes json = new Gson().fromJson(info, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean bean = json.getUserVo().getConfig();
            // Without a config bean the result stays "".
            if (bean != null) {
                result = bean.getWxAppid();
            }

        }
        return result;
    }

    public static String getQQ() {
        String info = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(info)) {
            LoginRes json = new Gson().fromJson(info, LoginRes.class);
            LoginRes.UserVoBean.ConfigBean bean = json.getUserVo().getConfig();
            if (bean != null) {
                String kfqq = bean.getKfqq();
                // A null or empty QQ from the config falls through to the shared "" return, so
                // callers never see null from this path.
                if (!TextUtils.isEmpty(kfqq)) {
                    return kfqq;
                }
            }
        }
        return "";
    }


    /**
     * 是否vip
     *
     * @return boolean
     */
    public static boolean isVip() {
        String info = (String) SPUtils.getParam("logininfo", "");
        if (!TextUtils.isEmpty(info)) {
            LoginRes json = new Gson().fromJson(info, LoginRes.class);
            LoginRes.UserVoBean.ProductFeatureBean bean = json.getUserVo().getProductFeature();
            // The expiry is compared with System.currentTimeMillis(), so an expireTime of 0 or any
            // past instant gives false and only a future time counts as VIP.
            return (bean != null && bean.getExpireTime() > System.currentTimeMillis());
        }
        return false;
    }


    /**
     * 获取用户名
     *
     * @return username
     */
    public static String getUserName() {
        return (String) SPUtils.getParam("username", "");
    }

    /**
     * 获取用户密码
     *
     * @return password
     */
    public  static String getUserPassword() {
        return (String) SPUtils.getParam("userpassword", "");
    }

    /**
     * 是否已读协议
     *
     * @return boolean
     */
    public static boolean isReadProtocol() {
        return  (boolean) SPUtils.getParam("readprotocol", false);
    }

    /**
     * 是否已读首次帮助对话框
     *
     * @return boolean
     */
    public static boolean isReadFirstDialog() {
        return  (boolean) SPUtils.getParam("first_help", false);
    }


    /**
     * 获取token
     *
     * @return token
     */
    public static String getToken() {
        return (String) SPUtils.getParam("token", "");
    }

    public static boolean isShowAd() {
        if (isVip()) {
            return false;
        }
        // The stored value is compared as an Object, so only the String "1" enables ads; the
        // default "0" or any other stored value keeps them off.
        Object ad = SPUtils.getParam("isAd", "0");
        return Objects.equals(ad, "1");
    }


    /**
     * The token, logininfo and the other flags are left untouched, so the VIP and payment checks
     * still see the last login after this call.
     */
    public static void clear() {
        SPUtils.setParam("username", "");
        SPUtils.setParam("userpassword", "");
        SPUtils.setParam("readprotocol", false);
    }

}
