/*
 * Provides the onClickCommand binding adapter for any view. Both attributes are optional, and an
 * absent isThrottleFirst arrives as false, so clicks are then not throttled.
 */
package com.zalrotia.adcommon.binding.viewadapter.view;

import android.databinding.BindingAdapter;
import android.view.View;

import com.zalrotia.adcommon.binding.command.BindingCommand;

/**
 * Binds a view's click to a BindingCommand. With isThrottleFirst, taps closer than a second
 * after the last one that ran are dropped.
 */
public class ViewAdapter {
    private static final long CLICK_INTERVAL = 1000;

    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        // A null command clears any earlier listener, so binding null stops the old command from
        // running.
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Time of the last click that ran, kept separately for each view. It starts at 0, so
            // the first tap always passes.
            private long last;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Example with throttling: taps at 0, 400 and 1200 ms run the first and the third.
                // The 400 ms tap is dropped without moving last, so the gap is measured from 0.
                if (isThrottleFirst && now - last < CLICK_INTERVAL) {
                    return;
                }
                last = now;
                clickCommand.execute();
            }
        });
    }
}
