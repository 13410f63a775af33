/*
 * One WeChat app-pay request as parsed from an order's paymentData. It has no setters, so its
 * values come only from that JSON, whose keys must match these field names. A caller reads each
 * value through its getter.
 */
package com.telrevex.office.bean;

/**
 * The signed WeChat order the server sends as an order's paymentData.
 */
public class WxPayAppOrderResult {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
