/*
 * Gives typed references to the image, the two edit fields and the text button of the
 * reset_password layout, together with its root. All of them are filled once in the constructor
 * from the array that mapBindings builds using the id table. No variables exist, so setVariable
 * refuses every id and a binding pass only resets the dirty flag.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.peldevik.photoproduction.R;

/**
 * Hand-written data binding for reset_password.xml: the reset password screen. No variables are
 * bound; the views are found by id.
 */
public class ResetPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.ImageView imgRight;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etPsw;
    @NonNull
    public final android.widget.TextView tvFinsh;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; hasPendingBindings treats any
     * non-zero value as pending work.
     */
    private long dirtyFlags = -1;

    static {
        // Index 0 is the root, found through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_right, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_psw, 3);
        sViewsWithIds.put(R.id.tv_finsh, 4);
    }

    public ResetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the root slot and the four ids. Each cast below reads the slot its id was
        // given in the table, so a view of another class under one of these ids fails here with
        // ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is removed once the mapping has used it.
        this.rootLayout.setTag(null);
        this.imgRight = (android.widget.ImageView) bindings[1];
        this.etPhone = (android.widget.EditText) bindings[2];
        this.etPsw = (android.widget.EditText) bindings[3];
        this.tvFinsh = (android.widget.TextView) bindings[4];
        this.setRootTag(root);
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
        // No variables are declared for this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock that invalidateAll and hasPendingBindings take keeps the
        // flag consistent across threads.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ResetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against wrapping a view inflated from another layout; a mismatch throws and
        // reports the tag that was found.
        if (!"layout/reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResetPasswordBinding(bindingComponent, view);
    }
}
