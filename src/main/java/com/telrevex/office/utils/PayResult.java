/*
 * Wraps the raw map of Alipay's payV2 answer and exposes its three entries.
 */
package com.telrevex.office.utils;

import java.util.Map;

/**
 * Alipay's payV2 answer.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        // A key missing from the map leaves its field null; the map itself must not be null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
