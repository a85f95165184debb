/*
 * Binds a layout whose RelativeLayout root holds a toolbar, a title TextView, a back ImageView and
 * a RecyclerView. The constructor walks the inflated view tree once, stores those views in final
 * fields and attaches this binding to the root. The layout has no variables and no bound values,
 * so the dirty-flag cycle only runs empty: invalidateAll sets a flag and schedules a rebind, and
 * executeBindings clears it.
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

public class ActivityPhotoNormalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is always the
        // root, so ids start at 1, and the highest slot, 4, sets the array size of 5 used in the
        // constructor.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final Toolbar toolBar;

    /**
     * Starts with every bit set (-1), so the binding counts as dirty even before invalidateAll
     * narrows the flags to the single bit this layout uses.
     */
    private  long mDirtyFlags = -1;


    public ActivityPhotoNormalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        
        // The 0 tells the base class that this layout observes no fields, so there is nothing for
        // onFieldChange to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView)bindings[3];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then stores this
        // binding on the root view.
        this.root.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.titleTv = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs; with no expressions, that
        // pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the same lock the setters use;
        // nothing reads the snapshot because the layout has no bound values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPhotoNormalBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {

        // The view must carry this layout's tag string. A view from another layout, or one with a
        // null tag, throws before any field is cast.
        if (!"layout/activity_photo_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoNormalBinding(bindingComponent, view);
    }

}
