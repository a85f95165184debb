/*
 * Holds direct references to the nine views of its layout, so callers skip findViewById. The
 * static table gives each view id its slot in the array that mapBindings fills, and the
 * constructor casts each slot into its field, then marks everything dirty. With no variables,
 * executeBindings only clears the dirty flag, so the class is a typed view holder that follows the
 * ViewDataBinding rebind cycle.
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
 * Binding for activity_cai_jian_detail: the photo, its pixel labels, the size list and the make
 * buttons, looked up by id, with no variables.
 */
public class ActivityCaiJianDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final ImageView imgPhoto;
    @NonNull
    public final TextView tvPxWidth;
    @NonNull
    public final TextView tvPxHeight;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvCurrentSize;
    @NonNull
    public final RecyclerView chicunRecylerview;
    @NonNull
    public final TextView tvCustomSize;
    @NonNull
    public final TextView tvCreate;
    /**
     * Starts with all bits set, so hasPendingBindings is true before the first pass; the
     * constructor then narrows it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Keys are view ids and values are slots 1 to 9 in the bindings array; slot 0 belongs to
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 1);
        sViewsWithIds.put(R.id.img_photo, 2);
        sViewsWithIds.put(R.id.tv_px_width, 3);
        sViewsWithIds.put(R.id.tv_px_height, 4);
        sViewsWithIds.put(R.id.tv_size, 5);
        sViewsWithIds.put(R.id.tv_current_size, 6);
        sViewsWithIds.put(R.id.chicun_recylerview, 7);
        sViewsWithIds.put(R.id.tv_custom_size, 8);
        sViewsWithIds.put(R.id.tv_create, 9);
    }

    public ActivityCaiJianDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 10 slots: the nine mapped views plus the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout-name tag once it has served to find the root.
        this.rootLayout.setTag(null);
        this.backImg = (ImageView) bindings[1];
        this.imgPhoto = (ImageView) bindings[2];
        this.tvPxWidth = (TextView) bindings[3];
        this.tvPxHeight = (TextView) bindings[4];
        this.tvSize = (TextView) bindings[5];
        this.tvCurrentSize = (TextView) bindings[6];
        this.chicunRecylerview = (RecyclerView) bindings[7];
        this.tvCustomSize = (TextView) bindings[8];
        this.tvCreate = (TextView) bindings[9];
        // Stores this binding on the root view, so it can be got back from that view later.
        setRootTag(root);
        // Comes last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this class uses, since it has no variables.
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
        // Returns false for every id, BR.viewModel included, telling the caller the variable was
        // not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push into views; clearing the flag is the whole binding pass.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCaiJianDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must match exactly; a view inflated from a different layout carries
        // another tag and fails here.
        if (!"layout/activity_cai_jian_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCaiJianDetailBinding(bindingComponent, view);
    }
}
