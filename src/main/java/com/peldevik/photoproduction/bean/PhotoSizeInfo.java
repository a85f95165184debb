/*
 * Size spec built by one of three chained constructors: the nine-argument form calls the
 * seven-argument one, which calls the six-argument one, so the shared fields are set in one place.
 * Fields that the chosen constructor does not take keep their defaults: id is null, and minSize
 * and maxSize are 0. Only the six text fields have getters.
 */
package com.peldevik.photoproduction.bean;

import java.io.Serializable;

/**
 * An ID photo size: its name, pixel size, print size in mm and the file size it asks for (text,
 * empty when any; minSize/maxSize in KB when given).
 */
public class PhotoSizeInfo implements Serializable {
    private String name;
    private String x_px;
    private String y_px;
    private String x_mm;
    private String y_mm;
    private String fileSize;
    private String id;
    private int minSize;
    private int maxSize;

    public PhotoSizeInfo(String name, String x_px, String y_px, String x_mm, String y_mm, String fileSize) {
        this.name = name;
        this.x_px = x_px;
        this.y_px = y_px;
        this.x_mm = x_mm;
        this.y_mm = y_mm;
        this.fileSize = fileSize;
    }

    public PhotoSizeInfo(String name, String x_px, String y_px, String x_mm, String y_mm, String fileSize, String id) {
        this(name, x_px, y_px, x_mm, y_mm, fileSize);
        this.id = id;
    }

    /**
     * Example: new PhotoSizeInfo(n, x, y, xm, ym, "", id, 10, 30) sets the six text fields first,
     * then id, then minSize 10 and maxSize 30.
     */
    public PhotoSizeInfo(String name, String x_px, String y_px, String x_mm, String y_mm, String fileSize, String id,
                         int minSize, int maxSize) {
        this(name, x_px, y_px, x_mm, y_mm, fileSize, id);
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    public String getName() {
        return name;
    }

    public String getX_px() {
        return x_px;
    }

    public String getY_px() {
        return y_px;
    }

    public String getX_mm() {
        return x_mm;
    }

    public String getY_mm() {
        return y_mm;
    }

    public String getFileSize() {
        return fileSize;
    }
}
