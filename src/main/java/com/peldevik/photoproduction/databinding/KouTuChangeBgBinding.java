/*
 * Holds typed references to the views of the activity_koutu_changebg layout, so callers reach the
 * photo, the size labels, the colour views and the grid without findViewById. The static table
 * gives each view id a slot number. The constructor has mapBindings fill an array from the
 * inflated tree by those slots and casts each slot into its field. The layout has no variables, so
 * the dirty flag only marks the one pass the constructor forces, and executeBindings clears it.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;

/**
 * Binding for activity_koutu_changebg: the photo, its size labels, the colour buttons and grid,
 * looked up by id, with no variables.
 */
public class KouTuChangeBgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView backView;
    @NonNull
    public final TextView saveView;
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final TextView widthText;
    @NonNull
    public final TextView heightText;
    @NonNull
    public final View redBg;
    @NonNull
    public final View whiteBg;
    @NonNull
    public final View blueBg;
    @NonNull
    public final View darkBlueBg;
    @NonNull
    public final View redWhiteBg;
    @NonNull
    public final View blueWhiteBg;
    @NonNull
    public final RecyclerView colorRecyclerView;
    /**
     * Starts at -1, with every bit set, and becomes 1 when the constructor calls invalidateAll;
     * any non-zero value means a binding pass is still pending.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The number given to each id is the index the constructor reads back from the bindings
        // array. Slot 0 is the root, so these run from 1 to 12 and must stay matched with the
        // casts below.
        sViewsWithIds.put(R.id.back_view, 1);
        sViewsWithIds.put(R.id.save_view, 2);
        sViewsWithIds.put(R.id.photo_view, 3);
        sViewsWithIds.put(R.id.width_text, 4);
        sViewsWithIds.put(R.id.height_text, 5);
        sViewsWithIds.put(R.id.red_bg, 6);
        sViewsWithIds.put(R.id.white_bg, 7);
        sViewsWithIds.put(R.id.blue_bg, 8);
        sViewsWithIds.put(R.id.dark_blue_bg, 9);
        sViewsWithIds.put(R.id.red_white_bg, 10);
        sViewsWithIds.put(R.id.blue_white_bg, 11);
        sViewsWithIds.put(R.id.color_recycler_view, 12);
    }

    public KouTuChangeBgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the array size: the root at 0 plus the twelve ids at 1 to 12. A smaller size would
        // leave the last slots out of range.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapBindings has read it; setRootTag then records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        this.backView = (TextView) bindings[1];
        this.saveView = (TextView) bindings[2];
        this.photoView = (ImageView) bindings[3];
        this.widthText = (TextView) bindings[4];
        this.heightText = (TextView) bindings[5];
        this.redBg = (View) bindings[6];
        this.whiteBg = (View) bindings[7];
        this.blueBg = (View) bindings[8];
        this.darkBlueBg = (View) bindings[9];
        this.redWhiteBg = (View) bindings[10];
        this.blueWhiteBg = (View) bindings[11];
        this.colorRecyclerView = (RecyclerView) bindings[12];
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to write into the views; clearing the flag under the
        // lock is the whole pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static KouTuChangeBgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout's first variant; a null or foreign tag
        // throws before any view is looked up.
        if (!"layout/activity_koutu_changebg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KouTuChangeBgBinding(bindingComponent, view);
    }
}
