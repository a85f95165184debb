/*
 * Shows a list of image strings, one per row, and loads each one with Glide into the row's picture
 * view. The same drawable is shown as the placeholder and as the error image.
 */
package com.peldevik.photoproduction.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevik.photoproduction.R;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout id and the possibly null string list go straight to the base adapter.
     */
    public PicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item string is handed to Glide's load unchanged.
        ImageView view = helper.getView(R.id.pic_iv);
        Glide.with(view.getContext())
                .load(item)
                .placeholder(R.drawable.kong_order_icon)
                .error(R.drawable.kong_order_icon)
                .into(view);

    }
}
