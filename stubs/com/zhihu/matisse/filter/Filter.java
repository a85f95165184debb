package com.zhihu.matisse.filter;

import android.content.Context;

/** Stand-in for Matisse's Filter: decides whether a picked file may be used. */
public abstract class Filter {
    /** Null when the file at path may be used, otherwise the reason it may not. */
    public abstract String filter(Context context, String path);
}
