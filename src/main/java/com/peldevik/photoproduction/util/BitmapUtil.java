/*
 * Scales a bitmap to an exact pixel size, ignoring the source's aspect ratio. Note that the width
 * and height come before the bitmap in the argument list.
 */
package com.peldevik.photoproduction.util;

import android.graphics.Bitmap;

public class BitmapUtil {
    /** The bitmap scaled to exactly width x height pixels, with filtering. */
    public static Bitmap scaleBitmap(int width, int height, Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
