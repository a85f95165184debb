/*
 * Opens the Matisse picker for images only, in portrait, with numbered selection and Glide used
 * for thumbnails.
 */
package com.peldevik.photoproduction.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.peldevik.photoproduction.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * 图片选择器
 */

public class PhotoPicker {
  /**
   * The picked images come back in onActivityResult with request code 23. The camera entry appears
   * only when withCamera is true.
   */
  public static void openPicker(Activity act, int maxPicks, boolean withCamera) {
    // The capture authority must match a FileProvider declared by the app, or taking a photo from
    // the picker fails. maxSelectable caps the selection at maxPicks. maxOriginalSize(10) is
    // Matisse's limit, in megabytes, on images sent back as originals.
    Matisse.from(act)
        .choose(MimeType.ofImage())
        .theme(R.style.image_picker)
        .countable(true)
        .capture(withCamera)//相机拍照
        .captureStrategy(new CaptureStrategy(true, "com.shcy.yyzzj.fileProvider"))
        .maxSelectable(maxPicks)
        .addFilter(new ImageSizeFilter(320, 320, 5242880))
        .gridExpectedSize(act.getResources()
            .getDimensionPixelSize(R.dimen.grid_expected_size))
        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        .thumbnailScale(0.85f)//缩放比例
        .imageEngine(new GlideEngine())
        .originalEnable(true)//原图
        .maxOriginalSize(10)
        .forResult(23);
  }
}
