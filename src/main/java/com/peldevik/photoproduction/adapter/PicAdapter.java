package com.peldevik.photoproduction.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.i;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevik.photoproduction.R;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView view = helper.a(R.id.pic_iv);
        i.b(view.getContext())
                .a(item)
                .a(R.drawable.kong_order_icon)
                .b(R.drawable.kong_order_icon)
                .a(view);

    }
}
