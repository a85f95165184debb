/*
 * Holds static SDK settings and builds the upgrade request that the plugin loader uses to fetch
 * the plugin package. The request's server address switches on AppContext's staging setting.
 */
package com.xiaomi.ad.common;

import com.miui.zeus.common.AppContext;
import com.miui.zeus.common.Version;
import com.miui.zeus.plugin.PluginRequest;
import com.xiaomi.ad.plugin.VersionConstants;

public final class AdCommonConfig {
    /**
     * The SDK version, put into every upgrade request and returned as text by getVersionName.
     */
    private static final Version version = new Version(2, 5, 0);

    private static String validatePairKey;
    private static String validatePairValue;

    public static boolean debugFlag = false;
    public static boolean stagingFlag = false;
    public static boolean testFlag = false;

    /**
     * Builds a new request on each call, with id "mimo", package name "mimo_update", this SDK
     * version, VersionConstants.version and the upgrade address chosen for the current staging
     * setting.
     */
    public static PluginRequest createUpgradeConfig() {
        final String id = "mimo";
        final String apkName = id + "_update";
        return new PluginRequest(id, version, VersionConstants.version, getUpgradeUrl(), apkName, "", "YOUR_APP_KEY", false);
    }

    public static String getVersionName() {
        return version.toString();
    }

    /**
     * The staging setting is read again on every call, so a change made after startup affects the
     * next request built.
     */
    private static String getUpgradeUrl() {
        if (AppContext.isStagingOn()) {
            return "https://test.zeus.ad.xiaomi.com/client/upgrade/mimo/v1";
        } else {
            return "https://zeus.ad.xiaomi.com/client/upgrade/mimo/v1";
        }
    }

    public static String getValidatePairKey() {
        return validatePairKey;
    }

    public static String getValidatePairValue() {
        return validatePairValue;
    }
}
