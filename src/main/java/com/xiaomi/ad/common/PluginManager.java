/*
 * Loads the ad plugin through PluginLoader and exposes its class loader, from which proxies into
 * plugin code are built. The first call to getClassLoader or createNativeAdProxy starts the
 * blocking load, and that call must come from a non-main thread. On success the manager stores the
 * plugin and builds a config proxy. It then pushes the debug, staging, validate-pair and version
 * settings into the plugin, and posts success to the callback on the main thread. Later calls
 * reuse the loaded plugin, while a failed load posts failure and is tried again on the next call.
 */
package com.xiaomi.ad.common;

import android.os.Handler;
import android.os.Looper;

import com.miui.zeus.common.AppContext;
import com.miui.zeus.common.device.DeviceUtils;
import com.miui.zeus.log.Logger;
import com.miui.zeus.plugin.Plugin;
import com.miui.zeus.plugin.loader.PluginLoader;
import com.xiaomi.ad.plugin.PluginCallback;
import com.xiaomi.ad.plugin.PluginConfigProxy;
import com.xiaomi.ad.plugin.PluginProxy;

public final class PluginManager {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile PluginManager instance;
    private volatile Plugin plugin;
    /**
     * Set only after a successful load; while it is false, every call to loadPlugin tries to load
     * again.
     */
    private volatile boolean loaded;
    /**
     * Bound to the main looper, so load notifications run on the main thread whichever thread did
     * the loading.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private PluginCallback callback;

    /**
     * Null until a load succeeds and the plugin yields a config proxy; the setters below do
     * nothing while it is null.
     */
    private PluginConfigProxy configProxy;

    private PluginManager() {
    }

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
     * Blocks while loading, which is why the caller's thread is checked against the main thread.
     * Synchronizing on the singleton makes concurrent callers wait, then see loaded as true, so
     * only one successful load ever happens.
     */
    private void loadPlugin() {
        DeviceUtils.checkNotMainThread();
        synchronized (instance) {
            if (!loaded) {
                Plugin plugin = null;
                try {
                    plugin = PluginLoader.getInstance().load(AdCommonConfig.createUpgradeConfig());
                } catch (Exception e) {
                    Logger.error("PluginHelper", "loadPluginBlocked exception", e);
                }
                if (plugin == null) {
                    Logger.warn("PluginHelper", "Load plugin failed!");
                    notifyLoadFailure();
                } else {
                    Logger.debug("PluginHelper", "Load plugin succeeded");
                    // loaded and plugin must be set before initPluginConfig runs. That method
                    // reaches loadPlugin again, through createConfigProxy, getClassLoader and
                    // getPlugin, on the same thread. Because the monitor is reentrant and loaded
                    // is already true, the nested call returns at once instead of loading again.
                    loaded = true;
                    this.plugin = plugin;

                    initPluginConfig();

                    notifyLoadSuccess();
                }
            }
        }
    }

    /**
     * The callback field is read when the runnable runs on the main thread, not when it is posted;
     * if it is null then, the notification is dropped.
     */
    private void notifyLoadSuccess() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoadSuccess();
                }
            }
        });
    }

    private void notifyLoadFailure() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoadFailure();
                }
            }
        });
    }

    /**
     * May block on the first call, or on any call after a failure; returns null when loading
     * fails.
     */
    private Plugin getPlugin() {
        loadPlugin();

        return plugin;
    }

    /**
     * Builds a new proxy on every call. Returns null when the plugin cannot be loaded or the
     * factory throws. Because it goes through loadPlugin, it must not be called on the main
     * thread.
     */
    public PluginProxy createNativeAdProxy() {
        PluginProxy proxy = null;
        ClassLoader classLoader = getClassLoader();
        if (classLoader != null) {
            try {
                proxy = PluginProxy.Factory.create(classLoader);
            } catch (Exception e) {
                Logger.error("PluginHelper", "createPluginMimoNativeAdProxyBlocked exception", e);
            }
        }
        return proxy;
    }

    /**
     * Before a successful load this does nothing, so the flag reaches the plugin only at load time
     * from AppContext, or when this is called again afterwards. Failures on the plugin side are
     * logged, not thrown.
     */
    public void setDebugOn(boolean debugOn) {
        if (configProxy != null) {
            try {
                Logger.debug("PluginHelper", "Debug " + debugOn);
                configProxy.setDebugOn(debugOn);
            } catch (Exception e) {
                Logger.error("PluginHelper", "setPluginDebugOn exception", e);
            }
        }
    }

    public void setStagingOn(boolean stagingOn) {
        if (configProxy != null) {
            try {
                Logger.debug("PluginHelper", "Staging " + stagingOn);
                configProxy.setStagingOn(stagingOn);
            } catch (Exception e) {
                Logger.error("PluginHelper", "setPluginStagingOn exception", e);
            }
        }
    }

    /**
     * Exceptions from the plugin are logged and give null, the same result as a failed load.
     */
    public ClassLoader getClassLoader() {
        ClassLoader classLoader = null;
        Plugin plugin = getPlugin();
        if (plugin != null) {
            try {
                classLoader = plugin.getClassLoader();
            } catch (Exception e) {
                Logger.error("PluginHelper", "getPluginClassLoaderBlocked exception", e);
            }
        }
        return classLoader;
    }

    private PluginConfigProxy createConfigProxy() {
        PluginConfigProxy proxy = null;
        ClassLoader classLoader = getClassLoader();
        if (classLoader != null) {
            try {
                proxy = PluginConfigProxy.Factory.create(classLoader);
            } catch (Exception e) {
                Logger.error("PluginHelper", "createPluginMimoPluginConfigProxy exception", e);
            }
        }
        return proxy;
    }

    /**
     * Runs inside loadPlugin's lock right after the plugin is stored, so plugin.getVersion is
     * called on a non-null plugin. Every setter below is skipped when createConfigProxy returned
     * null.
     */
    private void initPluginConfig() {
        configProxy = createConfigProxy();

        setDebugOn(AppContext.isDebugOn());
        setStagingOn(AppContext.isStagingOn());
        setValidatePair();

        // Sends the loaded plugin's own version, while setSdkVersion sends the version held in
        // AdCommonConfig.
        setVersion(plugin.getVersion().toString());
        setSdkVersion(AdCommonConfig.getVersionName());
    }

    private void setValidatePair() {
        if (configProxy != null) {
            try {
                Logger.debug("PluginHelper", "VP: " + AdCommonConfig.getValidatePairKey() + "：" + AdCommonConfig.getValidatePairValue());
                configProxy.setValidatePair(AdCommonConfig.getValidatePairKey(),
                        AdCommonConfig.getValidatePairValue());
            } catch (Exception e) {
                Logger.error("PluginHelper", "setValidatePair exception", e);
            }
        }
    }

    private void setVersion(String versionName) {
        if (configProxy != null) {
            try {
                Logger.debug("PluginHelper", "setVersion:" + versionName);
                configProxy.setVersion(versionName);
            } catch (Exception e) {
                Logger.error("PluginHelper", "setVersionCode exception", e);
            }
        }
    }

    private void setSdkVersion(String sdkVersion) {
        if (configProxy != null) {
            try {
                Logger.debug("PluginHelper", "setSdkVersion:" + sdkVersion);
                configProxy.setSdkVersion(sdkVersion);
            } catch (Exception e) {
                Logger.error("PluginHelper", "setSdkVersion exception", e);
            }
        }
    }
}
