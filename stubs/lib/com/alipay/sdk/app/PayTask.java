// Stand-in for Alipay's PayTask (billing can't be had): every payment answers unpaid, as if the user cancelled it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String next;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that the next payV2 call answers. */
    public static synchronized void answerNext(String resultStatus) {
        next = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = next == null ? "6001" : next;
            next = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
