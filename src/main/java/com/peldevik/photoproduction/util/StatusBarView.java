/*
 * A plain View that adds no drawing or sizing of its own, with the two constructors needed to
 * create it in code or inflate it from XML.
 */
package com.peldevik.photoproduction.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View{
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
