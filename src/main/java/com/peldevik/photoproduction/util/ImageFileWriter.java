/*
 * Moves image bytes between files and memory. readBytes loads a whole file, and writeBytes writes
 * one after creating any missing folders.
 */
package com.peldevik.photoproduction.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads an image file into bytes and writes bytes into an image file.
 */
public class ImageFileWriter {

    /**
     * Reads in 8 KB chunks until read returns -1, holding the whole file in memory. The stream
     * closes even when a read fails, and a missing file throws FileNotFoundException.
     */
    public static byte[] readBytes(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Creates the missing folders of the path; a failed write is thrown as a RuntimeException. */
    public static void writeBytes(String path, byte[] data) {
        File file = new File(path);
        File dir = file.getParentFile();
        // Parent folders are made first so that a path in a new folder can be written. A failed
        // mkdirs shows up as the FileOutputStream exception.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try {
            // Any existing file is replaced, not appended to. close runs in finally, so a failed
            // write still releases the file.
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
