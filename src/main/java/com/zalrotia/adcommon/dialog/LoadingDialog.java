/*
 * Wraps one lazily built Dialog tied to one context. show(activity) moves the wrapper to a new
 * screen by discarding the dialog built for the old one. show() builds the spinner view on first
 * use and shows it only if it is not already up, so repeated calls never stack dialogs.
 */
package com.zalrotia.adcommon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading dialog: a spinner with "加载中...". A screen either keeps its own
 * (new LoadingDialog(context)) or uses the shared one, getInstance().show(activity).
 */
public class LoadingDialog {
    /**
     * Created with no context, so a screen must pass itself through show(activity) before this
     * instance can build its dialog.
     */
    private static LoadingDialog instance;
    private Context context;
    private final boolean cancelable;
    private Dialog dialog;

    public LoadingDialog(Context context) {
        this(context, false);
    }

    /** cancelable: whether back closes the dialog. */
    public LoadingDialog(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
    }

    public static synchronized LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog(null);
        }
        return instance;
    }

    /** Shows the dialog over the given screen. */
    public void show(Activity activity) {
        // A dialog belongs to the context it was built with, so a different activity closes and
        // drops it; the next show() builds a fresh one there.
        if (context != activity) {
            dismiss();
            dialog = null;
            context = activity;
        }
        show();
    }

    public void show() {
        // Nothing is shown over an activity that is already finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            // 24 dp converted to pixels: at density 3.0 the padding is 72 px.
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText("加载中...");
            content.addView(text);
            dialog = new Dialog(context);
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            // Touching outside never closes it; only back can, and only when cancelable is true.
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // The dialog is kept after dismissing, so the next show() reuses it without rebuilding.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
