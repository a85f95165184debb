package com.avos.avoscloud;

import android.content.Context;

/**
 * Stand-in for the AVOSCloud (LeanCloud) SDK, a hosted backend the app only initialises: it keeps
 * the keys it is given and talks to no server.
 */
public class AVOSCloud {
    private static Context applicationContext;
    private static String applicationId;
    private static String clientKey;

    public static void initialize(Context context, String appId, String key) {
        applicationContext = context.getApplicationContext();
        applicationId = appId;
        clientKey = key;
    }
}
