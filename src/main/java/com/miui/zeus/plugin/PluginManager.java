/*
 * Loads named plugin APKs on request, choosing between an asset copy and a downloaded copy, and
 * keeps the downloaded copy current through a server update check. load reuses a cached plugin,
 * else picks the newest compatible local APK, and with none usable downloads one on a pooled
 * thread while the caller waits. A load that picks a local plugin also calls checkUpdate, which
 * may queue DownloadTask to ask the server, download and verify a newer APK, and move it into the
 * download slot for a later load. Per-plugin check times in preferences space checks 12 hours
 * apart, or 20 minutes after some failures, and a server force-update flag can end the process
 * once a new APK is in place.
 */
package com.miui.zeus.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.miui.zeus.crash.CrashGuard;
import com.miui.zeus.log.Logger;
import com.miui.zeus.plugin.api.PluginEntry;
import com.miui.zeus.plugin.manager.store.PluginStore;
import com.miui.zeus.plugin.manager.tracker.DownloadTracker;
import com.miui.zeus.plugin.manager.tracker.LoadTracker;
import com.miui.zeus.plugin.manager.tracker.UpdateTracker;
import com.miui.zeus.util.AppContext;
import com.miui.zeus.util.Executors;
import com.miui.zeus.util.Md5Utils;
import com.miui.zeus.util.PreferenceStore;
import com.miui.zeus.util.TimeUtils;
import com.miui.zeus.util.Version;
import com.miui.zeus.util.device.DeviceUtils;
import com.miui.zeus.util.file.FileUtils;
import com.miui.zeus.util.http.ErrorCode;
import com.miui.zeus.util.http.HttpClient;
import com.miui.zeus.util.http.Response;
import com.miui.zeus.util.network.NetworkUtils;
import com.miui.zeus.util.signature.SignatureVerifier;
import com.miui.zeus.util.task.RunnableTask;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PluginManager implements PluginLoader {
    /**
     * Minimum gap between update checks for one plugin, 12 hours; checkUpdate skips the check
     * while the stored check time is younger than this, except in debug mode.
     */
    private static final long updateInterval = TimeUtils.HOUR_MILLIS * 12;
    private static final long failureInterval = TimeUtils.MINUTE_MILLIS * 20;
    /**
     * Backdating the check time by this amount (12 h minus 20 min = 11 h 40 min) makes the 12-hour
     * expiry pass after only 20 minutes: a time saved as now minus 11 h 40 min is 12 hours old 20
     * minutes later, which is how failures get a quick retry.
     */
    private static final long intervalDelta = updateInterval - failureInterval;
    /**
     * Used as both the connect and the read timeout for the APK download: 20 seconds, in
     * milliseconds.
     */
    private static final int connectTimeout = TimeUtils.SECOND_MILLIS * 20;
    private static volatile PluginManager instance;

    /**
     * Plugins whose entry initialized, keyed by plugin name; a hit here skips all store lookups.
     * It is written from the AsyncTask thread in downloadPlugin as well as under the load lock, so
     * it is a concurrent map.
     */
    private Map<String, Plugin> plugins = new ConcurrentHashMap<>();
    private boolean enableUpdate = true;

    private Context context;

    /**
     * Holds the last update-check time per plugin in milliseconds, keyed by the plugin name alone;
     * a missing entry reads as 0, so a first check is not held back by the interval.
     */
    private PreferenceStore prefs;

    private static boolean receiverRegistered = false;
    /**
     * Set from the server's fs flag on each successful update reply and read by screenReceiver,
     * which is a static field and so needs this to be static too; until it is true the receiver
     * ignores every broadcast.
     */
    private static boolean forceUpdate = false;

    /**
     * Registered once, after a downloaded APK has been moved into place. With forceUpdate set it
     * ends the process 100 ms after the home key, or after screen-off while the app is not in the
     * foreground, so the next start reads plugins from the store again. Any exception in the
     * handler is swallowed.
     */
    private static final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !forceUpdate) {
                return;
            }

            try {
                String action = intent.getAction();
                Log.i(Logger.tag("PluginManager"), "action = " + action);
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                    String reason = intent.getStringExtra("reason");
                    // Only the homekey reason triggers the exit; other reasons sent with this
                    // broadcast are ignored.
                    if (!TextUtils.isEmpty(reason) && reason.equals("homekey")) {
                        // The exit is posted to the shared handler rather than run inline, so
                        // onReceive returns first and the process ends 100 ms later.
                        AppContext.getHandler().postDelayed(new RunnableTask("PluginManager", "") {
                            @Override
                            protected void execute() throws Exception {
                                System.exit(0);
                            }
                        }, 100L);
                    }
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    if ( !com.miui.zeus.util.device.DeviceUtils.isForeground( context )) {
                        AppContext.getHandler().postDelayed(new RunnableTask("PluginManager", "") {
                            @Override
                            protected void execute() throws Exception {
                                System.exit(0);
                            }
                        }, 100L);
                    }
                } else {
                    Logger.warn("PluginManager", "Unknown action: " + action);
                }
            } catch (Throwable ignored) {
            }
        }
    };

    private PluginManager() {
        context = AppContext.getContext();
        prefs = new PreferenceStore("plugin_updater");
    }

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that take the unlocked fast path.
     */
    public static PluginManager getInstance() {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized, so loads run one at a time; because loadPlugin may wait on a download, a
     * second caller can wait for that whole download. The tracker is ended even when loadPlugin
     * throws.
     */
    @Override
    public synchronized Plugin load(PluginRequest request) throws Exception {
        LoadTracker tracker = newLoadTracker();
        tracker.begin();
        try {
            return loadPlugin(request, tracker);
        } finally {
            tracker.end();
        }
    }

    /**
     * Returns null for a missing name or when the crash limit is exceeded, the cached plugin when
     * there is one, else the chosen local plugin; with no usable local APK it falls back to a
     * blocking download, which also gives null on failure.
     */
    private Plugin loadPlugin(PluginRequest request, LoadTracker tracker) throws Exception {
        Plugin plugin = null;
        Plugin downloadedPlugin = null;
        Plugin loadedPlugin = null;
        if (request == null) {
            Logger.error("PluginManager", "PluginUpdaterInfo name is null!");
            tracker.setError("noPluginName");
            return null;
        }

        String pluginName = request.getName();
        if (TextUtils.isEmpty(pluginName)) {
            Logger.error("PluginManager", "Plugin name is empty!");
            tracker.setError("noPluginName");
            return null;
        }

        Logger.info("PluginManager", "Load plugin[" + pluginName + "] " + request.getUpdateUrl());
        Version hostVersion = request.getSdkVersion();
        tracker.setPluginName(pluginName).setSdkVersion(hostVersion.toString());
        if (request.getPluginVersion() != null) {
            tracker.setPluginVersion(request.getPluginVersion().toString());
        }

        // Cached plugins only get the crash check here; no update check is scheduled on this path
        // unless the limit is exceeded.
        if (plugins.containsKey(pluginName)) {
            plugin = plugins.get(pluginName);
            if (isCrashLimitExceeded(request, plugin)) {
                tracker.setError("crashMoreThenMaxTime");
                return null;
            }
        } else {
            try {
                // Both slots are fetched; either may be absent or fail to load, and isIncompatible
                // turns both cases into null.
                plugin = PluginStore.getAssetPlugin(pluginName);
                downloadedPlugin = PluginStore.getDownloadPlugin(pluginName);
                // isIncompatible calls load() on the plugin, so after these two calls each
                // non-null candidate is already loaded.
                if (isIncompatible(plugin, hostVersion)) {
                    plugin = null;
                }
                if (isIncompatible(downloadedPlugin, hostVersion)) {
                    downloadedPlugin = null;
                }
                // With both present the download wins only if strictly newer, e.g. asset 1.2.0 and
                // download 1.3.0 picks the download, while 1.3.0 and 1.3.0 keeps the asset; with
                // one present that one is used, and with none the exception leads to the download
                // fallback.
                if (plugin == null && downloadedPlugin == null) {
                    throw new PluginLoadException("Load plugin[" + pluginName + "] failed");
                } else if (downloadedPlugin != null) {
                    if (plugin == null) {
                        plugin = downloadedPlugin;
                    } else if (downloadedPlugin.getVersion().isNewerThan(plugin.getVersion())) {
                        plugin = downloadedPlugin;
                    }
                }
                // from here on a plugin has been chosen and loaded
                loadedPlugin = plugin;
                tracker.setPluginVersion(plugin.getVersion().toString());
                Logger.info(Logger.tag("PluginManager"), "Use the plugin, its version : "
                        + plugin.getVersion());
                // Writes the chosen version back into the request so the later update request
                // sends it as plv.
                request.setPluginVersion(plugin.getVersion());
                // When exceeded, the plugin is neither initialized nor cached, and
                // isCrashLimitExceeded has already scheduled an update check against it.
                if (isCrashLimitExceeded(request, plugin)) {
                    tracker.setError("crashMoreThenMaxTime");
                    return null;
                }
                // Success is recorded before initPlugin; an init failure is only logged inside
                // initPlugin, which leaves the plugin uncached but still returned.
                tracker.setSuccess(true);
                initPlugin(pluginName, plugin);
            } catch (PluginLoadException e) {
                tracker.setSuccess(false);
                tracker.setError(e.toString());
                Logger.exception("PluginManager", "Load plugin[" + pluginName + "] exception", e);
                if (loadedPlugin != null) {
                    throw e;
                }
                Logger.info("PluginManager", "Try download plugin");
                return downloadPlugin(tracker, pluginName, request);
            } catch (Exception e) {
                tracker.setError(e.toString());
                if ( loadedPlugin == null) {
                    // check download plugin
                    Logger.info("PluginManager", "Try download plugin");
                    return downloadPlugin(tracker, pluginName, request);
                }
                Logger.exception("PluginManager", "Load plugin[" + pluginName + "] exception", e);
            }

            // Schedules a background update check for the plugin just used, with allowExisting
            // true so a no-content reply is reported as pluginAlreadyExist.
            if (plugin != null) {
                // check version
                checkUpdate(request, plugin, true);
            }
        }
        return plugin;
    }

    /**
     * Gives true for a null plugin, for one that fails to load and for one whose version is not
     * compatible with the host SDK version; only a loaded, compatible plugin gives false. Loading
     * happens here as a side effect.
     */
    private boolean isIncompatible(Plugin plugin, Version v) {
        boolean isIncompatible = true;
        if (plugin != null) {
            plugin.load();
            if (!plugin.isLoaded()) {
                Logger.error("PluginManager", "Load plugin failed");
            } else if (!plugin.getVersion().isCompatibleWith(v)) {
                Logger.error("PluginManager", "Plugin not backward compatible with " + v.toString());
            } else {
                isIncompatible = false;
            }
        }
        return isIncompatible;
    }

    /**
     * Runs the first download on the AsyncTask thread pool and waits with get(), so the calling
     * thread blocks until download, load and init finish. Returns the download-slot plugin only
     * when it loaded after the download; every other outcome gives null. An update check is
     * requested in the finally block whatever the outcome.
     */
    private Plugin downloadPlugin(LoadTracker t,String pluginName, PluginRequest request) throws Exception {
        final LoadTracker tracker = t;
        long beginTime = System.currentTimeMillis();
        // DownloadTask moves its file to this same slot's APK path, so this object is reloaded
        // from the fresh file further down.
        final Plugin plugin = PluginStore.getDownloadPlugin(pluginName);
        AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    tracker.setSuccess(false);
                    if (!enableUpdate) {
                        Logger.warn("PluginManager", "Can't find local plugin, and the enable Update is closed, ignore");
                    }
                    // If the download-slot APK loads at this point, its file is deleted before a
                    // fresh copy is fetched.
                    if (plugin.isLoaded()) { //delete fake plugin
                        Logger.info("PluginManager", "Find fake apk, delete");
                        File apkFile = new File(plugin.getApkPath());
                        if (apkFile.exists()) {
                            apkFile.delete();
                        }
                    }
                    if (!NetworkUtils.isAccessible(context)) {
                        Logger.info("PluginManager", "Network not accessible");
                        tracker.setError("noNetwork");
                        return false;
                    }
                    Logger.info("PluginManager", "Can't find local plugin, start download");
                    // Version 0.0.0 is sent as plv, so the request presents no plugin as
                    // installed.
                    request.setPluginVersion(new Version(0, 0, 0));
                    // Recording the check time now makes the checkUpdate in the finally block stop
                    // at its interval test outside debug mode, so no second download is queued
                    // right after this one.
                    recordCheckTime(request.getName());
                    // Runs on this thread, not the executor, with no current plugin, so the
                    // version comparison is skipped, and with allowExisting false, so a no-content
                    // reply is only an update error.
                    new DownloadTask(request, null, false).run();
                    Logger.info("PluginManager", "Plugin has downloaded, start load plugin");
                    // Reloads the download slot; DownloadTask reports its failures through
                    // trackers and not to this caller, so isLoaded below is the only sign of
                    // whether it succeeded.
                    plugin.load();
                    tracker.setPluginVersion(plugin.getVersion().toString());
                    if (plugin.isLoaded()) {
                        Logger.info("PluginManager", "Load successful, init plugin");
                        initPlugin(pluginName, plugin);
                        return true;
                    } else {
                        Logger.info("PluginManager", "Load fail, please check");
                        tracker.setError("noPluginName");
                        return false;
                    }
                } catch (Exception e) {
                    Logger.exception("PluginManager", "Prepare download plugin exception:", e);
                } finally {
                    // check version
                    if (plugin != null) checkUpdate(request, plugin, true);
                }
                return false;
            }
        };
        // get() returns the Boolean from doInBackground, which is never null since each path
        // returns true or false; an exception from get itself propagates to load.
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        Boolean result = asyncTask.get();
        if (result) {
            Logger.info("PluginManager", "Load download plugin success, cost time : " +
                    String.valueOf(System.currentTimeMillis() - beginTime));
            return plugin;
        }
        // load fail
        return null;

    }

    private DownloadTracker newDownloadTracker() {
        return new DownloadTracker(AppContext.getContext());
    }

    private UpdateTracker newUpdateTracker() {
        return new UpdateTracker(AppContext.getContext());
    }

    private LoadTracker newLoadTracker() {
        return new LoadTracker(AppContext.getContext());
    }



    /**
     * One update check and, when the server offers an APK, its download and verification. It runs
     * on the executor from checkUpdate or inline from downloadPlugin, where currentPlugin is null.
     */
    private class DownloadTask extends RunnableTask {
        private PluginRequest request;
        private String pluginName;
        private Plugin currentPlugin;

        /**
         * When true, a no-content reply is reported through the download tracker as
         * pluginAlreadyExist instead of as an update error.
         */
        private boolean allowExisting;

        public DownloadTask(PluginRequest request, Plugin currentPlugin, boolean allowExisting) {
            super("PluginManager", "Download the plugin[" + request.getName() + "] exception");
            this.request = request;
            this.pluginName = request.getName();
            this.currentPlugin = currentPlugin;

            this.allowExisting = allowExisting;
        }

        @Override
        protected void execute() throws Exception {
            // Locking on the class lets only one update run at a time across all plugins and both
            // call paths, so two runs never write the same .tmp file together.
            synchronized ( DownloadTask.class ) {
                runUpdate();
            }
        }

        private void runUpdate() throws Exception {
            UpdateTracker updateTracker = newUpdateTracker();
            // Download reporting starts disabled and is switched on only once a download begins or
            // the no-content case is hit; both trackers are ended in the finally block whichever
            // branch returns.
            DownloadTracker downloadTracker = newDownloadTracker().setReportEnabled(false);

            Log.i(Logger.tag("PluginManager"), "Update plugin: " + pluginName +
                    ", currentPlugin: " + currentPlugin);

            try {
                handleResponse( updateTracker, downloadTracker );
            } finally {
                updateTracker.end();
                downloadTracker.end();
            }
        }

        /**
         * Order: ask the server, record the check time on success, download to a .tmp file, verify
         * MD5, version, launcher and signature, and only then move it over the download slot. A
         * failing step returns early with a tracker error, and the .tmp file is removed in the
         * finally block outside debug mode.
         */
        private void handleResponse( UpdateTracker updateTracker, DownloadTracker downloadTracker ) throws Exception {
            updateTracker.begin();
            updateTracker.setPluginName(pluginName).setSdkVersion(request.getSdkVersion().toString());
            if (request.getPluginVersion() != null) {
                updateTracker.setPluginVersion(request.getPluginVersion().toString());
            }

            // fetchUpdate tries the request up to two times and keeps the first result that did
            // not throw.
            PluginUpdater updater = new PluginUpdater(request);
            Response<PluginUpdater.UpdateInfo> response = updater.fetchUpdate();

            Log.i(Logger.tag("PluginManager"), "response: " + response);

            if (!response.isSuccess()) {
                /* http error */
                Logger.warn("PluginManager", "response error");
                // Failed request: backdate the check time by 11 h 40 min so the next check becomes
                // due 20 minutes from now instead of 12 hours.
                saveCheckTime(request.getName(), System.currentTimeMillis() - intervalDelta);
                if (response.getError() == null) {
                    Logger.error("PluginManager", "response error is null");
                    updateTracker.setError("responseError");
                } else {
                    Logger.error("PluginManager", "response error is: " + response.getError().toString());
                    if (response.getError().getCode() == ErrorCode.TIMEOUT.getCode()) {
                        updateTracker.setError("Timeout");
                    } else if (response.getError().getCode() == ErrorCode.NO_CONTENT.getCode() && allowExisting) {
                        // Reported with an empty URL and the request's plugin version, which must
                        // therefore be non-null here; the update tracker gets no error in this
                        // case.
                        downloadTracker.setReportEnabled(true).setUrl(
                                "").setPluginName(pluginName).setError("pluginAlreadyExist").setSdkVersion(request.getSdkVersion().toString()).
                                setPluginVersion(request.getPluginVersion().toString());
                        downloadTracker.begin();
                    } else {
                        updateTracker.setError(response.getError().toString());
                    }
                }
                return;
            }

            // Successful reply: the check time becomes now, so the next check waits the full 12
            // hours unless a later branch backdates it again.
            recordCheckTime(request.getName());

            PluginUpdater.UpdateInfo updateInfo = response.getResult();

            if (updateInfo == null) {
                updateTracker.setError("noRemotePlugin");
                Logger.info("PluginManager", "No remote plugin");
                return;
            }

            if (TextUtils.isEmpty(updateInfo.url)) {
                updateTracker.setError("noRemotePlugin");
                Log.i(Logger.tag("PluginManager"), "No remote plugin url");
                return;
            }

            // Stored before the download is attempted, so a true flag stays set even if the
            // download below fails; it only has effect once registerScreenReceiver has run.
            forceUpdate = updateInfo.forceUpdate;

            Logger.info("PluginManager", "url : " + updateInfo.url);
            // Duration is measured from the update tracker's start, so it includes the server
            // request as well as the time up to the download.
            downloadTracker.setReportEnabled(true).setUrl(updateInfo.url).setDuration(
                    System.currentTimeMillis() - updateTracker.getStartTime()).setPluginName(
                    pluginName).setSdkVersion(request.getSdkVersion().toString());
            downloadTracker.begin();

            // A null connection could not be opened; no quick retry is set, so the check time just
            // recorded holds for 12 hours.
            HttpURLConnection connection = HttpClient.openConnection(updateInfo.url, null);

            if (connection == null) {
                // 连接建立失败
                downloadTracker.setError("HttpConnectionEstablishFailed");
                Logger.error("PluginManager", "Http connection couldn't be established");
                return;
            }

            // timeout
            connection.setConnectTimeout(connectTimeout);
            // Setting both limits before getResponseCode matters, since that call performs the
            // request.
            connection.setReadTimeout(connectTimeout);

            try {
                int responseCode = connection.getResponseCode();
                // A 408 status is recorded as Timeout without backdating, so the next try waits 12
                // hours, unlike the other error statuses below.
                if (responseCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                    Logger.error("PluginManager", "Download failed for timeout");
                    downloadTracker.setError("Timeout");
                    connection.disconnect();
                    return;
                }
                // An error status has no body to read: record the failure and retry in about 20
                // minutes.
                if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    Logger.error("PluginManager", "Download failed, http status " + responseCode);
                    downloadTracker.setError("downloadFailed");
                    saveCheckTime(request.getName(), System.currentTimeMillis() - intervalDelta);
                    connection.disconnect();
                    return;
                }
            } catch (IOException e) {
                // An IOException while reading the status is recorded as httpUnauthorized and,
                // like a 408, keeps the 12-hour wait.
                Logger.error("PluginManager", "Download failed for http unauthorized");
                downloadTracker.setError("httpUnauthorized");
                connection.disconnect();
                return;
            }

            // Writing to a sibling .tmp first means the download slot keeps its old APK until
            // every check below has passed.
            String downloadPath = PluginStore.getDownloadPlugin(pluginName).getApkPath();
            String tmpPath = downloadPath + ".tmp";

            try {
                if (!FileUtils.writeToFile(connection.getInputStream(), tmpPath)) {
                    downloadTracker.setError("downloadFailed");
                    Logger.error("PluginManager", "Download plugin[" + pluginName + "] failed");
                    // A failed write while still connected gets the 20-minute retry, as an error
                    // status does. Without a connection, the check time recorded above keeps the
                    // full 12-hour wait.
                    if (NetworkUtils.isConnected( context )) {
                        // 轻微异常时，跳过本次，下次再重新检查更新
                        saveCheckTime(request.getName(), System.currentTimeMillis() - intervalDelta);
                    }
                    return;
                }

                // MD5 verify
                if (!TextUtils.isEmpty(updateInfo.md5)) {
                    // Checked only when the server sent an MD5, comparing without regard to case;
                    // an empty md5 skips this step.
                    String actualMd5 = Md5Utils.getFileMd5(new File(tmpPath));
                    if (!updateInfo.md5.equalsIgnoreCase(actualMd5)) {
                        downloadTracker.setError("MD5_mismatched");
                        Logger.error("PluginManager", "MD5 mismatched, expect: "
                                + updateInfo.md5 + ", actual: " + actualMd5);
                        return;
                    }
                }

                // version verify
                Version downloadVersion = PluginManagerUtils.parseVersion(tmpPath);
                // With no current plugin the version is not compared; otherwise the download must
                // be valid and strictly newer, e.g. current 2.1.0 rejects 2.1.0 or 2.0.9 and
                // accepts 2.1.1. This and the later rejections do not backdate the check time.
                if (currentPlugin == null) {
                    Logger.info("PluginManager", "Can't find local apk, using the update apk");
                } else if (!downloadVersion.isValid() || !downloadVersion.isNewerThan(currentPlugin.getVersion())) {
                    downloadTracker.setError("lowVersionPluginDownload");
                    Logger.error("PluginManager", "Lower version, download: " + downloadVersion +
                            ", current: " + currentPlugin.getVersion());
                    return;
                }
                downloadTracker.setPluginVersion(downloadVersion.toString());

                // launcher verify
                String launcher = PluginManagerUtils.readLauncherFromApk(tmpPath);
                // The APK must declare a Launcher meta-data value, and then its signatures must
                // match request.getSignature() before it is used.
                if (TextUtils.isEmpty(launcher)) {
                    Logger.error("PluginManager", "No Launcher, " + updateInfo.url);
                    downloadTracker.setError("noLaunchInPlugin");
                    return;
                }

                // signature verify
                if (!SignatureVerifier.verify(DeviceUtils.getApkSignatures(context, tmpPath), request.getSignature())) {
                    Logger.error("PluginManager", "Verify signature failed");
                    downloadTracker.setError("verifySignatureFailed");
                    return;
                }

                Log.i(Logger.tag("PluginManager"), "Verify signature success");

                // upload hash
                downloadTracker.setFileHash(DeviceUtils.getFileHash(new File(tmpPath)));
                // Only after a successful move is the screen receiver registered and the crash
                // count reset; the new file takes effect when loadPlugin next reads the store,
                // which for a cached plugin means a new process.
                if (FileUtils.move(tmpPath, downloadPath)) {
                    registerScreenReceiver();
                    CrashGuard.getInstance().clearCrashCount();
                    // clear framework crash num
                    Log.i(Logger.tag("PluginManager"), "Use newer download plugin, version: "
                            + downloadVersion + " at next time.");
                } else {
                    downloadTracker.setError("pluginAlreadyExist");
                    Logger.error("PluginManager", "Move "
                            + tmpPath + " -> "
                            + downloadPath + " failed!");
                }
            } finally {
                // Runs on every path after the connection opened, including early returns; in
                // debug mode the .tmp file is kept on disk.
                connection.disconnect();
                if (!AppContext.isDebug()) {
                    FileUtils.delete(tmpPath);
                }
            }

        }
    }

    /**
     * Caches the plugin only when it has an entry and init did not throw; otherwise it stays out
     * of the map and the next load reads the store again. Exceptions are logged, not thrown.
     */
    private void initPlugin(String name, Plugin plugin) {
        try {
            PluginEntry entry = plugin.getEntry();
            if (entry != null) {
                entry.init(context, plugin.getApkPath());
                plugins.put(name, plugin);
            }
        } catch (Exception e) {
            Logger.exception("PluginManager", "initPlugin exception:", e);
        }
    }

    /**
     * True when the global crash count is over 200, that is from 201 on, and that case also
     * schedules an update check for the plugin; null arguments give false.
     */
    private boolean isCrashLimitExceeded( PluginRequest request, Plugin plugin ) {
        boolean exceeded = false;
        if ( plugin == null || request == null ) {
            return false;
        }
        int crashNum = CrashGuard.getInstance().getCrashCount();
        if ( crashNum > 200 ) {
            //More than Maximum
            checkUpdate( request, plugin, true );
            exceeded = true;
            Logger.error( "PluginManager", "Current crash num is more than max crash num." );
        }
        return exceeded;
    }

    /**
     * Gates in order: update switch, network policy, network access, then the per-plugin 12-hour
     * interval, which debug mode ignores; only when all pass is a DownloadTask queued on the
     * default executor, so this returns without waiting.
     */
    private void checkUpdate(PluginRequest request, Plugin currentPlugin, boolean allowExisting) {
        if ( !enableUpdate ) { // 开关
            Logger.debug("PluginManager", "no enable update");
            return;
        }

        Logger.debug("PluginManager", "checkUpdate");

        if ( com.miui.zeus.util.NetworkPolicy.shouldSkipNetwork(context, "PluginManager")) {
            Logger.warn("PluginManager", "Shouldn't access network, skip");
            return;
        }

        if (!NetworkUtils.isAccessible(context)) {
            Logger.info("PluginManager", "Network not accessible");
            return;
        }

        long lastCheckTime = getLastCheckTime(request.getName());

        Logger.info("PluginManager", "Last check time is " +
                TimeUtils.formatTime(lastCheckTime));

        if (!TimeUtils.isExpired(lastCheckTime, updateInterval) &&
                !AppContext.isDebug()) {
            // not expired
            Logger.warn("PluginManager", "Not expired, skip");
            return;
        }

        Executors.DEFAULT.execute(new DownloadTask(request, currentPlugin, allowExisting));
    }

    private long getLastCheckTime(String pluginName) {
        return prefs.getLong(pluginName, 0L);
    }

    private void recordCheckTime(String pluginName) {
        saveCheckTime(pluginName, System.currentTimeMillis());
    }

    /**
     * Stores any time, including a backdated one; getLastCheckTime reads it back under the same
     * plugin-name key.
     */
    private void saveCheckTime(String pluginName, long time) {
        prefs.putLong(pluginName, time);
    }

	/**
	 * The static flag limits registration to once per process; onReceive runs on the AppContext
	 * handler passed here.
	 */
	private static void registerScreenReceiver() {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        AppContext.getContext().registerReceiver(screenReceiver, filter, null, AppContext.getHandler());
    }
}
