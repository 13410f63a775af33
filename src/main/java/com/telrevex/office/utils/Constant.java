/*
 * Holds shared integer codes and string keys as public static final values, so callers reference
 * one spelling of each instead of repeating literals.
 */
package com.telrevex.office.utils;

public class Constant {
    /**
     * The two protocol codes are distinct ints, 0 and 1, so a caller can tell them apart by simple
     * comparison.
     */
    public static final int USER_PROTOCOL=0;
    public static final int PRIVACY_PROTOCOL=1;

    public static final String READPROTOCOL="readprotocol";
    public static final String USERNAME="username";
    public static final String USERPASSWORD="userpassword";
    public static final String LOGININFO="logininfo";
    public static final String TOKEN="token";
    /**
     * The constant name differs from its value "freeCount"; any string comparison sees only the
     * value.
     */
    public static final String FREECOUND="freeCount";
    public static final String FIRST_ENTER="first_enter";
    public static final String FIRST_HELP="first_help";
    public static final String AD_IS_SHOW="isAd";
    public static final String IS_CITY_FREE="is_city_free";   //是否清除限制
    public static final String ISSHOWVERIFICATION = "isShowVerification";   //是否显示快捷登录

    /**
     * Ad key values differ from their constant names, for example AD_FULL_ID holds "adFullAd".
     */
    public static final String AD_APP_ID="adAppid";
    public static final String AD_FULL_ID="adFullAd";
    public static final String AD_SPLASH_ID="adSplashAd";
    public static final String AD_BANNER_ID="adBannerAd";

    public static final String ADDFRIEND="TITLE_ADD_FRIEND";
    public static final String ADDFRIENDREQUEST="TITLE_ACCEPT_FRIEND_REQUEST";
}
