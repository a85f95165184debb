/*
 * Holds references to the views of a scrolling layout with three RelativeLayout groups, each with
 * two title labels and four item labels, plus a pay label. The constructor fills all 23 slots
 * through mapBindings, attaches this binding to the root and marks it dirty once. With no
 * variables or observables, setVariable and onFieldChange return false and executeBindings only
 * clears the dirty word.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldevik.photoproduction.R;

public class ViFragmentBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    private static final SparseIntArray viewsWithIds;
    
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots follow the ids by group: rll_1 is 1 with tv_1_1 to tv_1_4 at 2 to 5, rll_2 is 6
        // with 7 to 10, and rll_3 is 11 with 12 to 15. The tv_N_01 and tv_N_02 titles come after
        // tv_pay, at 17 to 22.
        viewsWithIds.put(R.id.rll_1, 1);
        viewsWithIds.put(R.id.tv_1_1, 2);
        viewsWithIds.put(R.id.tv_1_2, 3);
        viewsWithIds.put(R.id.tv_1_3, 4);
        viewsWithIds.put(R.id.tv_1_4, 5);
        viewsWithIds.put(R.id.rll_2, 6);
        viewsWithIds.put(R.id.tv_2_1, 7);
        viewsWithIds.put(R.id.tv_2_2, 8);
        viewsWithIds.put(R.id.tv_2_3, 9);
        viewsWithIds.put(R.id.tv_2_4, 10);
        viewsWithIds.put(R.id.rll_3, 11);
        viewsWithIds.put(R.id.tv_3_1, 12);
        viewsWithIds.put(R.id.tv_3_2, 13);
        viewsWithIds.put(R.id.tv_3_3, 14);
        viewsWithIds.put(R.id.tv_3_4, 15);
        viewsWithIds.put(R.id.tv_pay, 16);
        // Example: R.id.tv_1_01 maps to slot 17, which the constructor stores as group1Title1;
        // tv_3_02 maps to 22 and becomes group3Title2.
        viewsWithIds.put(R.id.tv_1_01, 17);
        viewsWithIds.put(R.id.tv_1_02, 18);
        viewsWithIds.put(R.id.tv_2_01, 19);
        viewsWithIds.put(R.id.tv_2_02, 20);
        viewsWithIds.put(R.id.tv_3_01, 21);
        viewsWithIds.put(R.id.tv_3_02, 22);
    }
    // pending rebind bits; -1 until the first invalidateAll
    private long mDirtyFlags = -1L;
    public final RelativeLayout group1Layout;
    public final RelativeLayout group2Layout;
    public final RelativeLayout group3Layout;
    public final TextView group1Title1;
    public final TextView group1Title2;
    private final ScrollView scrollView;
    public final TextView group1Item1;
    public final TextView group1Item2;
    public final TextView group1Item3;
    public final TextView group1Item4;
    public final TextView group2Title1;
    public final TextView group2Title2;
    public final TextView group2Item1;
    public final TextView group2Item2;
    public final TextView group2Item3;
    public final TextView group2Item4;
    public final TextView group3Title1;
    public final TextView group3Title2;
    public final TextView group3Item1;
    public final TextView group3Item2;
    public final TextView group3Item3;
    public final TextView group3Item4;
    public final TextView payText;

    public ViFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 23 is the root at slot 0 plus id slots 1 to 22; a smaller count leaves no room for the
        // last titles.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, includedLayouts, viewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        // The root's tag held the marker bindView checks; clearing it makes a second bindView on
        // the same view fail.
        this.scrollView.setTag(null);
        this.group1Layout = (RelativeLayout) bindings[1];
        this.group2Layout = (RelativeLayout) bindings[6];
        this.group3Layout = (RelativeLayout) bindings[11];
        // Title fields read slots 17 to 22, not slots next to their group's items, so editing the
        // id table means editing these indices with it.
        this.group1Title1 = (TextView) bindings[17];
        this.group1Title2 = (TextView) bindings[18];
        this.group1Item1 = (TextView) bindings[2];
        this.group1Item2 = (TextView) bindings[3];
        this.group1Item3 = (TextView) bindings[4];
        this.group1Item4 = (TextView) bindings[5];
        this.group2Title1 = (TextView) bindings[19];
        this.group2Title2 = (TextView) bindings[20];
        this.group2Item1 = (TextView) bindings[7];
        this.group2Item2 = (TextView) bindings[8];
        this.group2Item3 = (TextView) bindings[9];
        this.group2Item4 = (TextView) bindings[10];
        this.group3Title1 = (TextView) bindings[21];
        this.group3Title2 = (TextView) bindings[22];
        this.group3Item1 = (TextView) bindings[12];
        this.group3Item2 = (TextView) bindings[13];
        this.group3Item3 = (TextView) bindings[14];
        this.group3Item4 = (TextView) bindings[15];
        this.payText = (TextView) bindings[16];
        // Attaches this binding to the root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value works, since executeBindings selects nothing by bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction and after each invalidateAll, until executeBindings clears
            // the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable slots were passed to the super constructor, so no field change can cause
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen under one lock, so an invalidateAll from another thread cannot
            // fall between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViFragmentBinding bindView(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails the equals check and throws a RuntimeException naming the tag
        // found.
        if (!"layout/fragment_vi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViFragmentBinding(bindingComponent, view);
    }
}
