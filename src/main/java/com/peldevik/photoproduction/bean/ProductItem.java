/*
 * Immutable row of the spec list: every field is final and set once by the constructor. All sizes
 * stay strings, so callers format or parse them themselves, and type holds the category the row
 * belongs to.
 */
package com.peldevik.photoproduction.bean;

/**
 * One photo spec of the home tab's list: its name, size in pixels and millimetres, file size
 * limit, and the category tab it is listed under.
 */
public class ProductItem {
    private final String type;
    private final String name;
    private final String x_px;
    private final String y_px;
    private final String x_mm;
    private final String y_mm;
    private final String kb;

    /**
     * The argument order is type, name, width px, height px, width mm, height mm, kb; swapping two
     * of these strings still compiles.
     */
    public ProductItem(String type, String name, String x_px, String y_px, String x_mm, String y_mm, String kb) {
        this.type = type;
        this.name = name;
        this.x_px = x_px;
        this.y_px = y_px;
        this.x_mm = x_mm;
        this.y_mm = y_mm;
        this.kb = kb;
    }

    public String getType() {
        return type;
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

    public String getKb() {
        return kb;
    }
}
