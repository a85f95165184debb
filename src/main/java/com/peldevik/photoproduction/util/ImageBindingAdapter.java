/*
 * Backs the "imageUrl" data-binding attribute. Glide loads the URL into the ImageView, and one
 * drawable serves as both the placeholder and the error image. When the URL is null, that drawable
 * is set directly without starting a load.
 */
package com.peldevik.photoproduction.util;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peldevik.photoproduction.R;

public class ImageBindingAdapter {
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView imageView, String imageUrl) {

        if (imageUrl!=null && imageView.getContext()!=null){
            Glide.with(imageView.getContext())
                .load(imageUrl)// 加载的图片路径
                .placeholder(R.drawable.kong_order_icon)
                .error(R.drawable.kong_order_icon)
                .into(imageView); //加载到哪个ImageView

        }else {
            imageView.setImageResource(R.drawable.kong_order_icon);
        }

    }
}
