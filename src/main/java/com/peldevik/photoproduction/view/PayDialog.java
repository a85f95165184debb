/*
 * Builds a bottom sheet that shows AdConfig.photoPrice and a pay button. Tapping pay dismisses the
 * sheet and passes PRICE_TYPE_PHOTO to the listener registered with setOnPaySelectedListener. The
 * goodsId argument is not read by the shown code, so every sheet shows the same price. With no
 * listener set, paying only closes the sheet.
 */
package com.peldevik.photoproduction.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.peldevik.photoproduction.R;
import com.zalrotia.adcommon.api.AdConfig;

/**
 * The pay sheet of a submit screen: the photo's price and Alipay; paying hands the chosen price
 * type to the listener, which places the order.
 */
public class PayDialog extends Dialog {
    /** The one price a photo is sold at (AdConfig.photoPrice). */
    public static final int PRICE_TYPE_PHOTO = 0;

    private OnPaySelectedListener onPaySelectedListener;

    public interface OnPaySelectedListener {
        void onPaySelected(int priceType);
    }

    /** goodsId names what is sold; every goods is priced at the photo price. */
    public PayDialog(Activity activity, String goodsId) {
        super(activity);
        // The no-title feature must be requested before setContentView, because Android throws
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choose_pay_type_dialog);
        Window window = getWindow();
        // getWindow can return null; when a window exists, the sheet is pinned to the bottom and
        // stretched to full width with height fitted to its content.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ((TextView) findViewById(R.id.tv_pay_price)).setText(activity.getString(R.string.pay_dialog_price, AdConfig.photoPrice));
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback so the listener can start the order flow with the
                // sheet already gone.
                dismiss();
                if (onPaySelectedListener != null) {
                    onPaySelectedListener.onPaySelected(PRICE_TYPE_PHOTO);
                }
            }
        });
    }

    public void setOnPaySelectedListener(OnPaySelectedListener onPaySelectedListener) {
        this.onPaySelectedListener = onPaySelectedListener;
    }
}
