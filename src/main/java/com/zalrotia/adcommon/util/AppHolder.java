/*
 * Keeps the process-wide Application and runs one-time setup: it stores the instance first, then
 * initializes the ad module and the AVOSCloud SDK with the configured app id and client key, and
 * applies the main and extra config values to Settings.
 */
package com.zalrotia.adcommon.util;

import android.app.Application;

import com.avos.avoscloud.AVOSCloud;
import com.zalrotia.adcommon.AdCommonInit;
import com.zalrotia.adcommon.api.AdConfig;

public class AppHolder {

    private static Application application;

    public static void init(Application app) {
        application = app;
        AdCommonInit.init(app);
        AVOSCloud.initialize(app, AdConfig.AVOS_APP_ID, AdConfig.AVOS_CLIENT_KEY);
        Settings.applyConfig(AdConfig.CONFIG_VALUE);
        Settings.applyExtraConfig(AdConfig.EXTRA_CONFIG_VALUE);
    }

    public static Application getApplication() {
        return application;
    }
}
