/*
 * Hands the application to AppHolder when the process starts, so getContext returns whatever
 * AppHolder stores, and that is only set once onCreate has run.
 */
package com.peldevik.photoproduction;

import android.app.Application;
import android.content.Context;

import com.zalrotia.adcommon.util.AppHolder;

/**
 * The application: starts the base library, which keeps the context for the app's static helpers.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.init(this);
    }

    public static Context getContext() {
        return AppHolder.getApplication();
    }
}
