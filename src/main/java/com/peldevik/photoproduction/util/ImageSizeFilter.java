/*
 * Checks a picked picture's pixel size and its byte size. filter returns a message for a refused
 * picture and null for an accepted one.
 */
package com.peldevik.photoproduction.util;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.filter.Filter;

import java.io.File;

/**
 * Refuses pictures smaller than minWidth x minHeight pixels or larger than maxSize bytes.
 */
public class ImageSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final long maxSize;

    public ImageSizeFilter(int minWidth, int minHeight, long maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSize;
    }

    @Override
    public String filter(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode reads the size without loading the pixels. An unreadable file
        // leaves outWidth and outHeight at -1, so it fails the size check.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth < minWidth || options.outHeight < minHeight) {
            return "图片尺寸不能小于" + minWidth + "x" + minHeight;
        }
        if (new File(path).length() > maxSize) {
            // The megabyte figure uses integer division. For example, maxSize 5,242,880 shows as
            // 5M and 2,000,000 shows as 1M.
            return "图片不能大于" + maxSize / 1024 / 1024 + "M";
        }
        return null;
    }
}
