/*
 * Immutable value: all four fields are set once by the constructor, and only the two resource ids,
 * bgRes and bgResId, can be read back.
 */
package com.peldevik.photoproduction.bean;

/**
 * One entry of the background colour grid: the swatch shown in the grid (bgRes) and the
 * background the photo gets when it is tapped (bgResId).
 */
public class ColorBgItem {
    private final int type;
    private final String name;
    private final int bgRes;
    private final int bgResId;

    public ColorBgItem(int type, String name, int bgRes, int bgResId) {
        this.type = type;
        this.name = name;
        this.bgRes = bgRes;
        this.bgResId = bgResId;
    }

    public int getBgRes() {
        return bgRes;
    }

    public int getBgResId() {
        return bgResId;
    }
}
