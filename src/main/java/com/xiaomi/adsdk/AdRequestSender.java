/*
 * Turns AdInfo objects into key-value Messages and passes them to BaseRequest's send, with or
 * without a tag and a listener.
 */
package com.xiaomi.adsdk;

import android.text.TextUtils;

public class AdRequestSender extends BaseRequest {
    AdRequestSender(String targetPkg) {
        super(targetPkg);
    }

    /**
     * A null adInfo is ignored. A NativeAdInfo is sent with message type TYPE_AD; any other AdInfo
     * uses Message.create's default.
     */
    public void reportAd(AdInfo adInfo) {
        if (adInfo != null) {
            if (adInfo instanceof NativeAdInfo) {
                send(Message.create(Message.MessageType.TYPE_AD).setKey(adInfo.getKey()).setValue(adInfo.getValue()));
            } else {
                send(Message.create().setKey(adInfo.getKey()).setValue(adInfo.getValue()));
            }
        }
    }

    public void reportAdWithTag(String tag, AdInfo adInfo, Message.Listener listener) {
        // Skipped when the tag is null or empty, since TextUtils.isEmpty covers both; the listener
        // is then not attached to anything.
        if (adInfo != null && !TextUtils.isEmpty(tag)) {
            if (adInfo instanceof NativeAdInfo) {
                send(tag, Message.create(Message.MessageType.TYPE_AD, listener).setKey(adInfo.getKey()).setValue(adInfo.getValue()));
            } else {
                send(tag, Message.create(listener).setKey(adInfo.getKey()).setValue(adInfo.getValue()));
            }
        }
    }
}
