/*
 * Holds the lineManager binding adapter, which asks the factory for a decoration and adds it to
 * the list. addItemDecoration adds to any decorations already present rather than replacing them.
 */
package com.zalrotia.adcommon.binding.viewadapter.recyclerview;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

/**
 * Binding adapters of lists.
 */
public class ViewAdapter {

    @BindingAdapter("lineManager")
    public static void setLineManager(RecyclerView recyclerView, RecyclerViewHelper.LineManagerFactory lineManagerFactory) {
        recyclerView.addItemDecoration(lineManagerFactory.create(recyclerView));
    }
}
