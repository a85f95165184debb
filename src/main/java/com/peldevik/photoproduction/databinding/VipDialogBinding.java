/*
 * Holds typed references to the two text buttons of the vip_dialog layout and its root. The id
 * table gives each button a slot, mapBindings fills an array of three from the view tree, and the
 * constructor casts each slot into its field. No variables are bound, so the dirty flag only marks
 * the first forced pass.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;

/**
 * Binding for vip_dialog: the button that leads to the VIP details and the close button, looked
 * up by id, with no variables.
 */
public class VipDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvVipDetail;
    @NonNull
    public final TextView tvClose;
    /**
     * -1 at start, 1 after the constructor's invalidateAll, 0 once a pass has run.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2; slot 0 is the root, and these numbers are the indices the constructor
        // reads back.
        sViewsWithIds.put(R.id.tv_vip_detail, 1);
        sViewsWithIds.put(R.id.tv_close, 2);
    }

    public VipDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's layout tag once the mapping has used it.
        this.rootLayout.setTag(null);
        this.tvVipDetail = (TextView) bindings[1];
        this.tvClose = (TextView) bindings[2];
        setRootTag(root);
        // Requests the one binding pass this layout ever needs.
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
        // No variables exist, so all ids return false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because nothing is bound from data.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static VipDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout throws rather than being wrapped.
        if (!"layout/vip_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipDialogBinding(bindingComponent, view);
    }
}
