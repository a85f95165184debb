/*
 * Holds the mine tab's app-level actions. openMarket only passes the activity on to
 * ContextUtil.open.
 */
package com.peldevik.photoproduction.util;

import android.app.Activity;

import com.zalrotia.adcommon.util.ContextUtil;

/**
 * App-level actions of the mine tab.
 */
public class AppUtil {

    /** Opens this app's page in the market to rate it. */
    public static void openMarket(Activity activity) {
        ContextUtil.open(activity);
    }
}
