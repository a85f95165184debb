package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask. No one pays here: payV2 answers "6001" (the user left
 * the payment). Only a test's own call to {@link #setTestPays(boolean)} makes it answer "9000";
 * then it also sends the payment notice to the order's notify_url, as Alipay would.
 */
public class PayTask {
    private static volatile boolean testPays;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the next payments go through. */
    public static void setTestPays(boolean pays) {
        testPays = pays;
    }

    /** Pays the order string; blocks, so it runs off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // showLoading is ignored; the real SDK uses it for a loading view while it starts the
        // payment.
        Map<String, String> result = new HashMap<>();
        if (testPays && notifyPaid(orderInfo)) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }

    /**
     * Alipay's servers send the real notice, signed; here the app posts it unsigned, with only
     * out_trade_no and trade_status.
     */
    private static boolean notifyPaid(String orderInfo) {
        try {
            Map<String, String> order = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(("out_trade_no=" + URLEncoder.encode(order.get("out_trade_no"), "UTF-8")
                    + "&trade_status=TRADE_SUCCESS").getBytes("UTF-8"));
            out.close();
            boolean ok = connection.getResponseCode() == 200;
            connection.disconnect();
            return ok;
        } catch (Exception e) {
            return false;
        }
    }
}
