/*
 * Fills four text views of dialog_size_info from a PhotoSizeInfo's getters and closes on OK. The
 * pixel and millimetre lines join width and height with an x. An empty or null file size shows the
 * placeholder text instead of a blank. The dialog keeps no state after construction, so one is
 * built for each size shown.
 */
package com.peldevik.photoproduction.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.bean.PhotoSizeInfo;

/**
 * Shows a size's name, pixel size, print size and the file size it asks for.
 */
public class SizeInfoDialog extends Dialog {

    public SizeInfoDialog(Context context, PhotoSizeInfo spec) {
        super(context);
        // findViewById below only finds views after setContentView, so the layout must be set
        // first.
        setContentView(R.layout.dialog_size_info);
        ((TextView) findViewById(R.id.tv_spec_name)).setText(spec.getName());
        ((TextView) findViewById(R.id.tv_spec_px)).setText("像素尺寸 : " + spec.getX_px() + " x " + spec.getY_px() + " px");
        ((TextView) findViewById(R.id.tv_spec_mm)).setText("冲印尺寸 : " + spec.getX_mm() + " x " + spec.getY_mm() + " mm");
        ((TextView) findViewById(R.id.tv_spec_file)).setText("文件大小 : "
                + (TextUtils.isEmpty(spec.getFileSize()) ? "不限" : spec.getFileSize()));
        findViewById(R.id.tv_spec_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
