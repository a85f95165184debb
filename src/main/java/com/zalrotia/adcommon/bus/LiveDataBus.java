/*
 * Routes app events by string key. with creates one shared BusLiveData per key on first request
 * and returns it cast to the caller's type, so everyone posting or observing a key reaches the
 * same LiveData. BusLiveData counts each setValue, and observe wraps every observer so that the
 * value already held when it registers is filtered out.
 */
package com.zalrotia.adcommon.bus;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event bus: one LiveData per key. An observer only hears what is posted after it
 * registers, so an old event does not reach a screen opened later.
 */
public class LiveDataBus {
    private static final LiveDataBus DEFAULT = new LiveDataBus();
    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus getDefault() {
        return DEFAULT;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        // Lookup and creation happen under the instance lock, so two threads asking for a new key
        // still get the same LiveData.
        if (!bus.containsKey(key)) {
            bus.put(key, new BusLiveData<>());
        }
        // The map holds Object-typed values, so the double cast always succeeds; type only fixes T
        // for the caller.
        return (MutableLiveData<T>) (MutableLiveData<?>) bus.get(key);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
            // start records the count at registration. For example, with start 3 the first
            // delivery while version is still 3 is the old value, so it is dropped.
            final int start = version;
            super.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(@Nullable T value) {
                    if (version != start) {
                        observer.onChanged(value);
                    }
                }
            });
        }
    }
}
