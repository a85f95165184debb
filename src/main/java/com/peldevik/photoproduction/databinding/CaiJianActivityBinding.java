/*
 * Exposes the tip block, the photo and three buttons of its layout as typed fields. The static
 * table assigns the ids slots 1 to 5, mapBindings returns six objects with the root first, and the
 * constructor casts each one before calling invalidateAll. Since nothing is bound, a pass only
 * clears the dirty flag.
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
 * Binding for caijian_activity: the photo's tip block, preview and buttons, looked up by id, with
 * no variables.
 */
public class CaiJianActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout llTips;
    @NonNull
    public final ImageView idPhoto;
    @NonNull
    public final TextView cancle;
    @NonNull
    public final TextView selectPhoto;
    @NonNull
    public final TextView commit;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tips, 1);
        sViewsWithIds.put(R.id.id_photo, 2);
        sViewsWithIds.put(R.id.cancle, 3);
        sViewsWithIds.put(R.id.select_photo, 4);
        sViewsWithIds.put(R.id.commit, 5);
    }

    public CaiJianActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: five mapped ids plus the root at index 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's identifying tag is cleared once the root has been found.
        this.rootLayout.setTag(null);
        // llTips is cast to LinearLayout, so the layout must declare that type for this id.
        this.llTips = (LinearLayout) bindings[1];
        this.idPhoto = (ImageView) bindings[2];
        this.cancle = (TextView) bindings[3];
        this.selectPhoto = (TextView) bindings[4];
        this.commit = (TextView) bindings[5];
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks for a pass; executeBindings then resets the flag.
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static CaiJianActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for caijian_activity binds; any other tag, or none, throws.
        if (!"layout/caijian_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CaiJianActivityBinding(bindingComponent, view);
    }
}
