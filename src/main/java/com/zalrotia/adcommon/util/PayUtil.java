/*
 * Routes a payment by type: type 2 runs Alipay's payV2 on a new thread, adds the caller's vip flag
 * to the result map and posts it as message 1001 to a static Handler. The handler reads
 * resultStatus: 9000 is success and, when the vip flag is "true", marks the member VIP before
 * notifying; 6001 shows a fixed toast; any other status shows the memo text.
 */
package com.zalrotia.adcommon.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class PayUtil {
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // Despite the names, resultInfo holds the status code and resultStatus holds
                    // the memo text.
                    String resultInfo = result.get("resultStatus");
                    String resultStatus = result.get("memo");
                    String vipStatus = result.get("vip");
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // With no vip entry, a successful payment notifies no one; maps posted by
                        // payAsync always carry one.
                        if (vipStatus != null) {
                            if (vipStatus.equals("true")) {
                                MemberUtil.setVip(true);
                                MemberUtil.notifyPaySuccess(true);
                            } else {
                                MemberUtil.notifyPaySuccess(false);
                            }
                        }
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        ToastUtil.show("\u53d6\u6d88\u652f\u4ed8");
                    } else {
                        ToastUtil.show(resultStatus);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payType 1 goes to handleAliPay and 2 to payAsync; any other value does nothing. vipStatus
     * only travels through to the result handler.
     */
    public static void pay(int payType, String payInfo, Activity activity, boolean vipStatus) {
        switch (payType) {
            case 1:
                handleAliPay(payInfo);
                break;
            case 2:
                payAsync(payInfo, activity, vipStatus);
                break;
            default:
                break;
        }
    }

    private static void handleAliPay(String payInfo) {
    }

    private static void payAsync(final String payInfo, final Activity activity, final boolean vip) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // 同步调用支付接口，传入商品信息订单字符串
                final String orderInfo = payInfo;   // 订单信息
                String vipStatus = String.valueOf(vip);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // Carrying the flag inside the result map lets the handler decide on setVip from
                // the message alone, with no extra shared field.
                result.put("vip", vipStatus);

                // 同步获取结果
                Message msg = new Message();
                msg.what = 1001;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
