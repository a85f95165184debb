/*
 * Typed view holder for the registration layout. Nine view ids get slots 1 to 9, mapBindings fills
 * a ten-slot array, and the constructor casts each slot into a public final field before
 * scheduling a rebind. No variables exist, so setVariable refuses all ids, no field changes are
 * observed, and executeBindings only clears the dirty flag set by invalidateAll.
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
 * Hand-written data binding for activity_register.xml: the registration screen. No variables are
 * bound; the views are found by id.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.EditText etAccount;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etConfirmPassword;
    @NonNull
    public final android.widget.ImageView ivAgree;
    @NonNull
    public final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.TextView tvPrivacy;
    @NonNull
    public final android.widget.Button btnRegister;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * -1 sets every bit, so a pass counts as pending from construction; invalidateAll then stores
     * 1.
     */
    private long dirtyFlags = -1;

    static {
        // Index 0 is the root, found through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_account, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.et_confirm_password, 4);
        sViewsWithIds.put(R.id.iv_agree, 5);
        sViewsWithIds.put(R.id.tv_agreement, 6);
        sViewsWithIds.put(R.id.tv_privacy, 7);
        sViewsWithIds.put(R.id.btn_register, 8);
        sViewsWithIds.put(R.id.tv_login, 9);
    }

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the nine mapped ids plus the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the layout uses a different view type for that
        // id.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root was found through its tag, which is cleared here.
        this.rootLayout.setTag(null);
        this.etAccount = (android.widget.EditText) bindings[1];
        this.etCode = (android.widget.EditText) bindings[2];
        this.etPassword = (android.widget.EditText) bindings[3];
        this.etConfirmPassword = (android.widget.EditText) bindings[4];
        this.ivAgree = (android.widget.ImageView) bindings[5];
        this.tvAgreement = (android.widget.TextView) bindings[6];
        this.tvPrivacy = (android.widget.TextView) bindings[7];
        this.btnRegister = (android.widget.Button) bindings[8];
        this.tvLogin = (android.widget.TextView) bindings[9];
        // Records this binding on the root, so it can be recovered from the view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone stands for everything, as there are no variables to track separately.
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
        // No variables are declared, so every id, BR.viewModel included, is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into views; the pass just marks the bindings clean.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries exactly this layout's tag; a null tag throws as well.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
