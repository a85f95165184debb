/*
 * Marks a start-up setting as applied by storing true under its name through MemberUtil. The two
 * constants are the names in use.
 */
package com.peldevik.photoproduction.util;

import com.zalrotia.adcommon.util.MemberUtil;

/**
 * Settings the app applies at start; each is recorded as applied in the user's stored state.
 */
public class AppSettingsUtil {
    public static final String firstSetting = "firstSetting";
    public static final String secondSetting = "secondSetting";

    public static void apply(String setting) {
        MemberUtil.put(setting, true);
    }
}
