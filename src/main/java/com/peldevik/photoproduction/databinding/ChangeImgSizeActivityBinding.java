/*
 * Typed holder for the nine views of its layout, including the two KB inputs and the current-size
 * label. Ids map to slots 1 to 9 in the table's order, which differs from the other screens, so
 * cancle is slot 1 here. The constructor casts each slot, stores the binding on the root and
 * schedules a pass that only clears the dirty flag, as no variables are bound.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;

/**
 * Binding for activity_changeimgsize: the photo, its file size and the KB range inputs, looked up
 * by id, with no variables.
 */
public class ChangeImgSizeActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView cancle;
    @NonNull
    public final LinearLayout llTips;
    @NonNull
    public final TextView selectPhoto;
    @NonNull
    public final ImageView idPhoto;
    @NonNull
    public final TextView tvCurrentSize;
    @NonNull
    public final LinearLayout llsize;
    @NonNull
    public final EditText etMinSize;
    @NonNull
    public final EditText etMaxSize;
    @NonNull
    public final TextView commit;
    /**
     * Every bit is set at first; invalidateAll then stores 1.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancle, 1);
        sViewsWithIds.put(R.id.ll_tips, 2);
        sViewsWithIds.put(R.id.select_photo, 3);
        sViewsWithIds.put(R.id.id_photo, 4);
        sViewsWithIds.put(R.id.tv_current_size, 5);
        sViewsWithIds.put(R.id.llsize, 6);
        sViewsWithIds.put(R.id.et_min_size, 7);
        sViewsWithIds.put(R.id.et_max_size, 8);
        sViewsWithIds.put(R.id.commit, 9);
    }

    public ChangeImgSizeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Casts throw ClassCastException if a view's type in the layout differs; for example, if
        // et_min_size were a plain TextView, the EditText cast below would fail.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after it has located the root.
        this.rootLayout.setTag(null);
        this.cancle = (TextView) bindings[1];
        this.llTips = (LinearLayout) bindings[2];
        this.selectPhoto = (TextView) bindings[3];
        this.idPhoto = (ImageView) bindings[4];
        this.tvCurrentSize = (TextView) bindings[5];
        this.llsize = (LinearLayout) bindings[6];
        this.etMinSize = (EditText) bindings[7];
        this.etMaxSize = (EditText) bindings[8];
        this.commit = (TextView) bindings[9];
        // Registers this binding on the root view.
        setRootTag(root);
        // Called last, so every field is set before the rebind is scheduled.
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
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The whole pass: mark the bindings clean.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ChangeImgSizeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names activity_changeimgsize, not this class; a root from any other layout
        // throws.
        if (!"layout/activity_changeimgsize_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeImgSizeActivityBinding(bindingComponent, view);
    }
}
