/*
 * Fills each row of a list with one ProductItem by writing six of its values into text views
 * looked up by id on the row's view holder. The base adapter owns the data list and calls convert
 * once per bound row.
 */
package com.peldevik.photoproduction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.ProductItem;

import java.util.List;

public class FunctionRecycAdapter extends BaseQuickAdapter<ProductItem, BaseViewHolder> {

    /**
     * The layout id and the possibly null starting list go straight to the base adapter.
     */
    public FunctionRecycAdapter(int layoutResId, @Nullable List<ProductItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductItem item) {
        // Each getter's value goes, as returned, into the view with the matching id; this method
        // does no formatting and no null check.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_x_px, item.getX_px())
                .setText(R.id.tv_y_px, item.getY_px())
                .setText(R.id.tv_x_mm, item.getX_mm())
                .setText(R.id.tv_y_mm, item.getY_mm())
                .setText(R.id.tv_kb, item.getKb());
    }
}
