/*
 * Keeps the user's state in a private preferences file and reads it back according to the type of
 * the default value. The login and vip setters write the value first and then post it on the bus,
 * so screens can follow the change. put and get work as a pair: put picks the editor method from
 * the value's runtime type, and get picks the reader from the default's type. A key must therefore
 * be read with a default of the same type it was written with.
 */
package com.zalrotia.adcommon.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrotia.adcommon.bus.LiveDataBus;

/**
 * The user's stored state: login, phone, membership and other values, kept in the app's
 * preferences. Changes of login and membership are posted on the bus.
 */
public class MemberUtil {
    private static final String PREFS = "user_state";

    /**
     * Opened on every call from the application that AppHolder holds, so that application must be
     * set before any read or write.
     */
    private static SharedPreferences prefs() {
        return AppHolder.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLogin() {
        // A Boolean default makes get use getBoolean, which is why the result can be cast back to
        // Boolean; the value is false until setLogin has run.
        return (Boolean) get("isLogin", false);
    }

    public static void setLogin(boolean login) {
        put("isLogin", login);
        LiveDataBus.getDefault().with("loginState", Boolean.class).postValue(login);
    }

    public static boolean isVip() {
        return (Boolean) get("isVip", false);
    }

    public static void setVip(boolean vip) {
        put("isVip", vip);
        LiveDataBus.getDefault().with("vipStatus", Boolean.class).postValue(vip);
    }

    /** Tells the screens that a payment went through; vip says whether it bought membership. */
    public static void notifyPaySuccess(boolean vip) {
        LiveDataBus.getDefault().with("alipaySuccess", Boolean.class).postValue(vip);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Booleans, Integers and Longs keep their type, so put("count", 3) stores an int; anything
        // else, null included, goes through putString.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after already sees the new value.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences prefs = prefs();
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        }
        // Any other default, such as "", reads the key as a string.
        return prefs.getString(key, (String) defaultValue);
    }
}
