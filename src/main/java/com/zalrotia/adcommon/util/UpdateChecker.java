/*
 * Starts an XUpdate check against the update URL held by Settings; check goes to
 * promptNoNewVersion, so when true the user is also told when no newer version exists.
 */
package com.zalrotia.adcommon.util;

import android.content.Context;

import com.xuexiang.xupdate.XUpdate;

import java.util.HashMap;
import java.util.Map;

public class UpdateChecker {

    private static final String TAG = UpdateChecker.class.getName();
    private static Map<String, String> cache = new HashMap<>();

    public static void checkUpdate(Context context, boolean check) {

        XUpdate.newBuild(context)
                // 设置更新地址
                .updateUrl(Settings.getUpdateUrl())
                .promptNoNewVersion(check)
                .update();
    }

}
