package com.cfox.ivcliplib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Stand-in for ivcliplib's CImageUtils, which cuts a photo to an ID-photo size: d(context) gives
 * the tool, b(bitmap, w, h) cuts the centre of the bitmap to the w:h aspect and scales it to
 * exactly w x h pixels.
 */
public class CImageUtils {
    private CImageUtils() {
    }

    public static CImageUtils d(Context context) {
        return new CImageUtils();
    }

    public Bitmap b(Bitmap source, int w, int h) {
        int width = source.getWidth();
        int height = source.getHeight();
        Rect cut;
        if ((long) width * h > (long) height * w) {
            int cutWidth = Math.round(height * (float) w / h);
            cut = new Rect((width - cutWidth) / 2, 0, (width - cutWidth) / 2 + cutWidth, height);
        } else {
            int cutHeight = Math.round(width * (float) h / w);
            cut = new Rect(0, (height - cutHeight) / 2, width, (height - cutHeight) / 2 + cutHeight);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, cut, new Rect(0, 0, w, h),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
