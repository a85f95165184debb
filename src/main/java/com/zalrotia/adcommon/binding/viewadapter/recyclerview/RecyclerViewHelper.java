/*
 * Supplies a LineManagerFactory that a layout passes to the lineManager binding adapter, which
 * then calls create with the RecyclerView. The factory delays building the decoration until the
 * view exists, since DividerItemDecoration needs its context.
 */
package com.zalrotia.adcommon.binding.viewadapter.recyclerview;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

/**
 * Makes the lines drawn between the rows of a list.
 */
public class RecyclerViewHelper {

    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }

    /** A thin line between rows, in the list's direction. */
    public static LineManagerFactory create() {
        return new LineManagerFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                // The orientation is fixed to VERTICAL, which draws horizontal lines between
                // stacked rows.
                return new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            }
        };
    }
}
