/*
 * Marker interface with no methods; PluginProxy.init hands instances of it to the plugin.
 */
package com.xiaomi.ad.plugin;

import com.miui.zeus.plugin.bridge.ProxyInterface;

public interface AdConfig extends ProxyInterface {
}
