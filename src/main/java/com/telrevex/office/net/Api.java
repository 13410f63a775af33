/*
 * Builds server URLs once, when the class is first loaded.
 */
package com.telrevex.office.net;

import com.telrevex.office.utils.AppInfoUtils;

/**
 * Server addresses. The base URL is the BASE_URL meta-data of the manifest.
 */
public class Api {

    /**
     * The agreement URLs append straight onto this value, and Retrofit needs a base URL that ends
     * in "/".
     */
    public static final String BASE_URL = AppInfoUtils.metadata("BASE_URL");

    /**
     * 用户协议
     */
    public static final String userDetail = BASE_URL + "agreement/user.html";

    /**
     * 隐私政策
     */
    public static final String userInfo = BASE_URL + "agreement/privacy.html";
}
