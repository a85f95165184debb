/*
 * Chooses the picture folders once, when the class first loads, and creates each under the
 * external files folder or, failing that, the internal files folder. It also offers a
 * null-tolerant delete helper. The static block calls BaseApplication.getContext(), so the class
 * must not load before that call returns a context.
 */
package com.peldevik.photoproduction.util;

import android.content.Context;

import com.peldevik.photoproduction.BaseApplication;

import java.io.File;

/**
 * The app's picture folders, under its external files folder (its files folder when there is no
 * external storage). Each path ends with a separator, so a file name can be appended.
 */
public class FileUtil {
    /** Photos made by the crop and background screens. */
    public static final String SAVE_DIR;
    /** Cartoon pictures. */
    public static final String SAVE_PATH;
    /** Compressed pictures. */
    public static final String IMAGE_PATH;

    static {
        Context context = BaseApplication.getContext();
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable.
        if (root == null) {
            root = context.getFilesDir();
        }
        SAVE_DIR = folder(root, "idphoto");
        SAVE_PATH = folder(root, "cartoon");
        IMAGE_PATH = folder(root, "compress");
    }

    private static String folder(File root, String name) {
        File dir = new File(root, name);
        // The mkdirs result is ignored. An existing folder is fine, and even a failed create still
        // yields the path.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** Deletes the file at path; a null path or a missing file is ignored. */
    public static void deleteFile(String path) {
        if (path != null) {
            File file = new File(path);
            // isFile skips folders and missing paths, and the delete result is ignored.
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
