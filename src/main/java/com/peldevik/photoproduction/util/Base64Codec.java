/*
 * Converts image bytes to Base64 text and back using Android's Base64 class.
 */
package com.peldevik.photoproduction.util;

import android.util.Base64;

/**
 * Plain Base64 (RFC 4648 alphabet, padded, on one line) of image bytes. adcommon's Base64Encoder
 * is not used for this: it puts a space after every 15 groups and has no decoder.
 */
public class Base64Codec {

    public static String encode(byte[] data) {
        // NO_WRAP keeps the output on a single line, with padding.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        // Decode throws IllegalArgumentException when the padding is wrong.
        return Base64.decode(text, Base64.DEFAULT);
    }
}
