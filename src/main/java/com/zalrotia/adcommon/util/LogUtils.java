/*
 * Thin wrappers over android.util.Log for debug lines and errors.
 */
package com.zalrotia.adcommon.util;

import android.util.Log;

/**
 * Logging of the app's own messages.
 */
public class LogUtils {
    public static void log(String tag, Object message) {
        // String.valueOf turns a null message into the text null instead of throwing.
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }
}
