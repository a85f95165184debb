package com.xiaomi.ad.plugin;

import com.miui.zeus.common.Version;

/**
 * Version passed along with plugin upgrade requests.
 */
public final class VersionConstants {
    /**
     * Paired with AdCommonConfig's own version in each PluginRequest.
     */
    public static final Version version = new Version(1, 0, 0);
}
