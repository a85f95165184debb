/*
 * Collects a custom pixel size from two text fields and, on OK, turns it into a PhotoSizeInfo for
 * the listener set through setOnCustomSizeListener. The OK handler parses both fields with pixels.
 * If either side is not positive, it shows a toast and leaves the dialog open. Otherwise it
 * dismisses and then calls back. Cancel only dismisses. The listener may be set any time before OK
 * is tapped, and with no listener OK just closes the dialog.
 */
package com.peldevik.photoproduction.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.PhotoSizeInfo;
import com.zalrotia.adcommon.util.ToastUtil;

/**
 * Asks for a width and height in pixels (1 to 3000) and hands the listener a size named
 * "自定义规格", its print size taken at 300 dpi.
 */
public class CustomSizeDialog extends Dialog {
    /**
     * Upper bound for each side; the toast text is built from it, so the message follows any
     * change here.
     */
    private static final int MAX_PX = 3000;
    private OnCustomSizeListener listener;

    public interface OnCustomSizeListener {
        void onCustomSize(PhotoSizeInfo spec);
    }

    public CustomSizeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_custom_size);
        final EditText etWidth = findViewById(R.id.et_custom_width);
        final EditText etHeight = findViewById(R.id.et_custom_height);
        findViewById(R.id.tv_custom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_custom_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int width = pixels(etWidth.getText().toString());
                int height = pixels(etHeight.getText().toString());
                // pixels returns 0 for text that is not a number or is above MAX_PX, and passes
                // negatives through unchanged, so this one check rejects empty, zero, negative and
                // oversized input alike.
                if (width <= 0 || height <= 0) {
                    ToastUtil.show("请输入1~" + MAX_PX + "之间的宽高像素");
                    return;
                }
                dismiss();
                if (listener != null) {
                    // Millimetres are the pixels at 300 dpi, computed as px × 25.4 / 300 and
                    // rounded: a 600 × 900 entry gives 50.8 → 51 and 76.2 → 76 mm. The last
                    // argument is an empty string.
                    listener.onCustomSize(new PhotoSizeInfo("自定义规格", String.valueOf(width), String.valueOf(height),
                            String.valueOf(Math.round(width * 25.4f / 300)), String.valueOf(Math.round(height * 25.4f / 300)), ""));
                }
            }
        });
    }

    /** The number typed, or 0 when it is not a whole number from 1 to MAX_PX. */
    private static int pixels(String text) {
        try {
            // trim lets surrounding spaces through, while an empty field makes parseInt throw
            // NumberFormatException and so yields 0.
            int value = Integer.parseInt(text.trim());
            return value <= MAX_PX ? value : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setOnCustomSizeListener(OnCustomSizeListener listener) {
        this.listener = listener;
    }
}
