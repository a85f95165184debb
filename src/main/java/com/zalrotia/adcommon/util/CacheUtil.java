/*
 * Looks up this app's own package through the package manager and returns the versionName from its
 * manifest.
 */
package com.zalrotia.adcommon.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class CacheUtil {

    /** The versionName of the app's manifest. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty string instead of an exception.
            return "";
        }
    }
}
