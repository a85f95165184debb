/*
 * Binds each IdPhotoBean order into a list row: text fields, an image loaded by Glide, paid or
 * unpaid status, and cancel and pay views. Taps on those two views are forwarded to one
 * OrderActionListener kept in a field and set through setOrderActionListener. Until a listener is
 * set, taps do nothing. All views come from the row's holder by id.
 */
package com.peldevik.photoproduction.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevik.photoproduction.BaseApplication;
import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.IdPhotoBean;

public class MyRecycAdapter extends BaseQuickAdapter<IdPhotoBean, BaseViewHolder> {

    /**
     * Shared by every row; it may stay null, and both click handlers check for that before calling
     * it.
     */
    private OrderActionListener listener;

    /**
     * Each callback receives the bean of the row whose pay or cancel view was tapped.
     */
    public interface OrderActionListener {
        void onPay(IdPhotoBean bean);
        void onCancel(IdPhotoBean bean);
    }

    public void setOrderActionListener(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IdPhotoBean item) {
        // A fixed suffix is appended to the name; the other fields are shown as returned.
        helper.setText(R.id.tv_name, item.getName() + "电子照")
                .setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_x_px, item.getPx())
                .setText(R.id.tv_mm, item.getMm())
                .setText(R.id.tv_kb, item.getKb());
        TextView cancelTv = helper.getView(R.id.canel_tv);
        TextView payTv = helper.getView(R.id.pay_tv);
        // Listeners are set again on every bind because rows are reused; each one replaces the
        // previous one, so a tap always reports the item the row now shows.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(item);
                }
            }
        });
        payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPay(item);
                }
            }
        });

        // The same drawable stands in while the image loads and when loading fails.
        final ImageView ivBg = helper.getView(R.id.iv_bg);
        Glide.with(ivBg.getContext())
                .load(item.getImageUrl())
                .placeholder(R.drawable.kong_order_icon)
                .error(R.drawable.kong_order_icon)
                .into(ivBg);

        // Both branches make the same calls with different values, so a reused row never keeps
        // text or colour from the other payment state.
        if (item.isPaid()) {
            helper.a(R.id.pay_ll,false);
            helper.setText(R.id.tv_pay,"已付款")
                    .a(R.id.tv_pay,
                            BaseApplication.getContext().getResources().getColor(R.color.color_55CD5F));
        }else {
            helper.a(R.id.pay_ll,true);
            helper.setText(R.id.tv_pay,"未付款").a(R.id.tv_pay,
                    BaseApplication.getContext().getResources()
                            .getColor(R.color.color_FF1A1E));
        }
    }

    /**
     * The only constructor; because it is protected, only subclasses or classes in this package
     * can call it. It passes layout id 0 and no data to the base adapter.
     */
    protected MyRecycAdapter() {
        super(0, null);
    }
}
