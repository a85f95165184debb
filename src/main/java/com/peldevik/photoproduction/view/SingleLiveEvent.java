/*
 * Extends MutableLiveData so that each value set is delivered once. setValue raises a pending flag
 * before passing the value on. observe wraps every observer so that it runs only if it can clear
 * that flag.
 */
package com.peldevik.photoproduction.view;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A view model's one-time event: each value set is delivered once, so a screen that observes it
 * again (after a rotation) does not act on an old tap.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // compareAndSet lets exactly one wrapped observer consume a value. With several
                // observers, only the first one called receives it. An observer that subscribes
                // again after delivery finds the flag already false.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }
}
