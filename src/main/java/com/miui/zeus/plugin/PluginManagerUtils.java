/*
 * Static helpers for plugin file names, per-plugin values kept in the zeus_pms preferences, and
 * reading the version, Launcher meta-data and host version. Each per-plugin key is the plugin name
 * and a suffix joined by an underscore, and getters return a default instead of reading when the
 * name is empty.
 */
package com.miui.zeus.plugin;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.miui.zeus.log.Logger;
import com.miui.zeus.util.AppContext;
import com.miui.zeus.util.PreferenceStore;
import com.miui.zeus.util.Version;
import com.miui.zeus.util.device.DeviceUtils;
import com.miui.zeus.util.file.FileUtils;

class PluginManagerUtils {
    private static final PreferenceStore prefs = new PreferenceStore("zeus_pms");

    /**
     * Builds keys such as foo_plugin_version from name foo and key plugin_version.
     */
    private static String joinKey(String name, String key) {
        return new StringBuffer().append(name).append("_").append(key).toString();
    }

    /**
     * Gives a file name only, no directory: foo becomes foo_asset.apk, and getDownloadApkPath
     * gives foo_download.apk.
     */
    public static String getAssetApkPath(String pluginName) {
        return new StringBuffer().append(pluginName)
                .append("_asset.apk").toString();
    }

    public static String getDownloadApkPath(String pluginName) {
        return new StringBuffer().append(pluginName)
                .append("_download.apk").toString();
    }

    /**
     * -1 means nothing stored, or an empty name.
     */
    public static long getLastModifiedTime(String pluginName) {
        if (!TextUtils.isEmpty(pluginName)) {
            return prefs.getLong(joinKey(pluginName, "last_modified_time"), -1L);
        }
        return -1;
    }

    public static void setLastModifiedTime(String pluginName, long time) {
        if (!TextUtils.isEmpty(pluginName)) {
            prefs.putLong(joinKey(pluginName, "last_modified_time"), time);
        }
    }


    public static String getPluginVersion(String pluginName) {
        if (TextUtils.isEmpty(pluginName)) {
            return "";
        }
        return prefs.getString(joinKey(pluginName,
                "plugin_version"), "");
    }

    public static void setPluginLauncher(String pluginName, String launcher) {
        if (!TextUtils.isEmpty(pluginName)) {
            prefs.putString(joinKey(pluginName,
                    "plugin_launcher"), launcher);
        }
    }

    public static String getPluginLauncher(String pluginName) {
        if (!TextUtils.isEmpty(pluginName)) {
            return prefs.getString(joinKey(pluginName, "plugin_launcher"), null);
        }
        return null;
    }

    /**
     * Returns the Launcher value from the APK's application meta-data, or null when the file is
     * missing or reading fails; a missing package info or meta-data bundle throws inside the try
     * and so also yields null.
     */
    public static String readLauncherFromApk(String pluginPath) {
        String launcher = null;
        if (FileUtils.exists(pluginPath)) {
            try {
                PackageInfo pi = AppContext.getContext().getPackageManager()
                        .getPackageArchiveInfo(pluginPath,
                                PackageManager.GET_CONFIGURATIONS
                                        | PackageManager.GET_META_DATA);
                launcher = pi.applicationInfo.metaData.getString("Launcher");
            } catch (Exception e) {
                Logger.exception("PluginManagerUtils", "Parse Launcher of Plugin[" + pluginPath
                        + "] exception",
                        e);
            }

        }
        return launcher;
    }

    /**
     * Wraps the APK's version name in a Version; DownloadTask checks isValid on the result before
     * comparing.
     */
    public static Version parseVersion(String pluginPath) {
        String versionStr = DeviceUtils.getApkVersionName(AppContext.getContext(), pluginPath);
        return new Version(versionStr);
    }

    public static void setPluginVersion(String pluginName, String version) {
        if (!TextUtils.isEmpty(pluginName)) {
            prefs.putString(joinKey(pluginName, "plugin_version"), version);
        }
    }

    public static void setHostAppVersion(int version) {
        prefs.putInt("host_app_version", version);
    }

    public static int getHostAppVersion() {
        return prefs.getInt("host_app_version", -1);
    }

    /**
     * True before any host version has been stored, as the default is -1, and whenever the app's
     * version code differs from the stored one.
     */
    public static boolean isHostVersionChanged() {
        int currentVersion = DeviceUtils.getVersionCode(AppContext.getContext());
        return getHostAppVersion() != currentVersion;
    }

}
