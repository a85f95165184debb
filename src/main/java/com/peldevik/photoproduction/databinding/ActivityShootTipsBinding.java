/*
 * Binds a layout whose RelativeLayout root holds a toolbar, a title text and a back image,
 * resolving the three views once in the constructor. It has no variables and no bound values, so
 * its dirty flag only tracks whether the first scheduled pass has run.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevik.photoproduction.R;

public class ActivityShootTipsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 come after the root in slot 0, which gives the array size of 4 used in the
        // constructor.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final Toolbar toolBar;

    /**
     * -1 keeps the binding dirty until invalidateAll sets the single bit 0x1.
     */
    private  long mDirtyFlags = -1;


    public ActivityShootTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView)bindings[3];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag stores this binding on
        // the root in its place.
        this.root.setTag(null);
        this.titleTv = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted, so every id returns false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock is all this pass does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShootTipsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {

        // A view without this layout's tag string throws here, before any field is cast.
        if (!"layout/activity_shoot_tips_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShootTipsBinding(bindingComponent, view);
    }

}
