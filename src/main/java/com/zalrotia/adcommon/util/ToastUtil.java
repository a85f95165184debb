/*
 * Shows short toasts through one reused Toast, created on first use with the Application taken
 * from AppHolder and afterwards only given new text, so each call updates the same toast.
 */
package com.zalrotia.adcommon.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;
    private static Context context = AppHolder.getApplication();

    public static void show(CharSequence text) {
        showWithDuration(text, Toast.LENGTH_SHORT);
    }

    public static void showWithDuration(CharSequence text, int duration) {
        CharSequence content = text;
        // Null or empty text is replaced by a fixed message.
        if (TextUtils.isEmpty(text == null ? "" : text.toString())) {
            content = "\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\uff01";
        }
        if (toast == null) {
            toast = Toast.makeText(context, content, duration);
        } else {
            toast.setText(content);
        }
        toast.show();
    }
}
