/*
 * Binds activity_feedback, which has no variables. The constructor asks mapBindings to walk the
 * inflated tree once and fill an array of six views: index 0 is the root and 1 to 5 are the ids
 * registered in viewsWithIds. It then copies them into typed fields. Since nothing is bound, the
 * dirty flags only track whether a requested rebind has run yet.
 */
package com.zalrotia.adcommon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrotia.adcommon.R;

/**
 * Binding for activity_feedback with no variables: it only collects the views by id.
 */
public class ActivityFeedbackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final ImageView ivBack;
    private final LinearLayout root;
    public final TextView titleTv;
    public final Toolbar toolBar;
    public final EditText etFeedback;
    public final Button btnSubmit;
    /**
     * Starts with all bits set, so the binding counts as pending until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each number is a slot in the array mapBindings returns and must match the cast in the
        // constructor; the 6 passed to mapBindings is one more than the largest slot.
        viewsWithIds.put(R.id.tool_bar, 1);
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.title_tv, 3);
        viewsWithIds.put(R.id.et_feedback, 4);
        viewsWithIds.put(R.id.btn_submit, 5);
    }

    public ActivityFeedbackBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        Object[] objs = ViewDataBinding.mapBindings(dataBindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.root = (LinearLayout) objs[0];
        this.root.setTag(null);
        this.toolBar = (Toolbar) objs[1];
        this.ivBack = (ImageView) objs[2];
        this.titleTv = (TextView) objs[3];
        this.etFeedback = (EditText) objs[4];
        this.btnSubmit = (Button) objs[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks a rebind as pending; requestRebind schedules executeBindings, which
            // resets the flags to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag may be bound; any other tag throws before the
        // casts in the constructor could fail on the wrong views.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
