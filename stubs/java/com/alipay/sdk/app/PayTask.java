// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android): payment needs Alipay's service, which is not reachable here; only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers like the SDK does when the user cancels (resultStatus "6001"): nothing is ever
 * paid, unless a test has set another answer with setTestResult.
 */
public class PayTask {
    private static volatile Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** Keys of the result map: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (testResult != null) {
            result.putAll(testResult);
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    /** For tests only: the map payV2 returns from now on (e.g. resultStatus "9000"); null restores the cancelled answer. */
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }
}
