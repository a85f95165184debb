/*
 * Holds typed references to the back image, the result photo, the width and height labels and the
 * order button of the submit_caijian_order layout. The id table gives each view a slot,
 * mapBindings fills an array of six from the view tree, and the constructor casts each slot into
 * its field. Nothing is bound from data, so the dirty flag only tracks the single pass the
 * constructor requests.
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
 * Binding for submit_caijian_order: the photo, the size's pixels and the order button, looked up
 * by id, with no variables.
 */
public class SubmitCaiJianOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView resultImg;
    @NonNull
    public final TextView tvWith;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView submitOrder;
    /**
     * -1 until the constructor's invalidateAll; any non-zero value makes hasPendingBindings return
     * true.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root; each number must match the index the
        // constructor casts from.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.result_img, 2);
        sViewsWithIds.put(R.id.tv_with, 3);
        sViewsWithIds.put(R.id.tv_height, 4);
        sViewsWithIds.put(R.id.submit_order, 5);
    }

    public SubmitCaiJianOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids in the table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after the mapping has used it; setRootTag then links
        // this binding to the view.
        this.rootLayout.setTag(null);
        this.back = (ImageView) bindings[1];
        this.resultImg = (ImageView) bindings[2];
        this.tvWith = (TextView) bindings[3];
        this.tvHeight = (TextView) bindings[4];
        this.submitOrder = (TextView) bindings[5];
        setRootTag(root);
        // Forces one pass; until executeBindings clears the flag, the binding reports pending
        // work.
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
        // There are no variables here, so any variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so the pass only marks the binding as up to date.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static SubmitCaiJianOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag, or with another layout's tag, throws instead of being
        // cast into the wrong fields.
        if (!"layout/submit_caijian_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubmitCaiJianOrderBinding(bindingComponent, view);
    }
}
