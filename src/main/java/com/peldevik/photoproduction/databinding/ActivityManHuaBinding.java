/*
 * Exposes the five views of its layout as typed public fields. Each view id in the static table
 * gets a slot from 1 to 5, mapBindings fills a six-slot array with the root at 0, and the
 * constructor casts each slot in that order before calling invalidateAll. Nothing is bound to
 * data, so later passes only clear the dirty flag.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;

/**
 * Binding for activity_man_hua: back, the photo or its placeholder, choose and make, looked up
 * by id, with no variables.
 */
public class ActivityManHuaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPhoto;
    /**
     * Unlike the other mapped views this one is a LinearLayout, and the cast in the constructor
     * relies on the layout declaring that type.
     */
    @NonNull
    public final LinearLayout layoutPlaceholder;
    @NonNull
    public final TextView btnChoose;
    @NonNull
    public final TextView btnMake;
    /**
     * All bits start set, so a pass is reported pending even before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_photo, 2);
        sViewsWithIds.put(R.id.layout_placeholder, 3);
        sViewsWithIds.put(R.id.btn_choose, 4);
        sViewsWithIds.put(R.id.btn_make, 5);
    }

    public ActivityManHuaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: five mapped ids and the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's layout tag, which served only to identify it.
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivPhoto = (ImageView) bindings[2];
        this.layoutPlaceholder = (LinearLayout) bindings[3];
        this.btnChoose = (TextView) bindings[4];
        this.btnMake = (TextView) bindings[5];
        setRootTag(root);
        // The last constructor step: it marks bit 0 dirty and asks for a rebind once every field
        // is assigned.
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
        // Always refuses, since no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change can invalidate.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityManHuaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's exact tag binds; a mismatch throws rather than binding the wrong
        // views.
        if (!"layout/activity_man_hua_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManHuaBinding(bindingComponent, view);
    }
}
