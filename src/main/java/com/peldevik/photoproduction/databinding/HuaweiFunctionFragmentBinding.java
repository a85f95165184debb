/*
 * Holds direct references to the views of one fixed layout (labels, a row of category layouts, an
 * invite image and a list) so callers can reach them without lookups. The constructor resolves
 * every view once through mapBindings, using the id table built in the static block. It then
 * attaches this object to the root and marks the binding dirty. No variables or observables are
 * bound, so setVariable and onFieldChange return false and executeBindings only clears the dirty
 * word.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;

public class HuaweiFunctionFragmentBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is absent
     * because it holds the root itself.
     */
    private static final SparseIntArray viewsWithIds;
    
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Each slot number here must match a cast in the constructor: for example R.id.tv_all goes
        // to slot 5, which the constructor casts to RelativeLayout and stores as allLayout.
        viewsWithIds.put(R.id.rll_top, 1);
        viewsWithIds.put(R.id.tv_1, 2);
        viewsWithIds.put(R.id.tv_2, 3);
        viewsWithIds.put(R.id.ll_classify, 4);
        viewsWithIds.put(R.id.tv_all, 5);
        viewsWithIds.put(R.id.tv_cunzhao, 6);
        viewsWithIds.put(R.id.tv_zhengzhao, 7);
        viewsWithIds.put(R.id.tv_xueli, 8);
        viewsWithIds.put(R.id.tv_lvyou, 9);
        viewsWithIds.put(R.id.tv_jianzhu, 10);
        viewsWithIds.put(R.id.tv_yiyao, 11);
        viewsWithIds.put(R.id.tv_yuyan, 12);
        viewsWithIds.put(R.id.tv_shenfen, 13);
        viewsWithIds.put(R.id.tv_it, 14);
        viewsWithIds.put(R.id.to_invit, 15);
        viewsWithIds.put(R.id.tv_4, 16);
        viewsWithIds.put(R.id.recycler_view, 17);
    }
    // pending rebind bits; -1 until the first invalidateAll
    private long mDirtyFlags = -1L;
    public final HorizontalScrollView classifyScrollView;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout topLayout;
    public final ImageView inviteImage;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final RelativeLayout allLayout;
    public final RelativeLayout registrationLayout;
    public final RelativeLayout itLayout;
    public final RelativeLayout constructionLayout;
    public final RelativeLayout travelLayout;
    public final RelativeLayout identityLayout;
    public final RelativeLayout educationLayout;
    public final RelativeLayout medicineLayout;
    public final RelativeLayout languageLayout;
    public final RelativeLayout certificateLayout;
    public final TextView fourthLabel;

    public HuaweiFunctionFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 18 must be at least one more than the highest slot in the id table (17, the
        // recycler view), or that slot has no place in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds);
        // Field names do not follow the ids: slot 4 comes from R.id.ll_classify but is cast to
        // HorizontalScrollView. If the layout changes that view's type, this cast throws
        // ClassCastException.
        this.classifyScrollView = (HorizontalScrollView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root, whose tag bindView compared against the layout marker; clearing it
        // here means a second bindView on the same view fails that check.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[17];
        this.topLayout = (LinearLayout) bindings[1];
        this.inviteImage = (ImageView) bindings[15];
        this.firstLabel = (TextView) bindings[2];
        this.secondLabel = (TextView) bindings[3];
        this.fourthLabel = (TextView) bindings[16];
        this.allLayout = (RelativeLayout) bindings[5];
        this.registrationLayout = (RelativeLayout) bindings[6];
        this.itLayout = (RelativeLayout) bindings[14];
        this.constructionLayout = (RelativeLayout) bindings[10];
        this.travelLayout = (RelativeLayout) bindings[9];
        this.identityLayout = (RelativeLayout) bindings[13];
        this.educationLayout = (RelativeLayout) bindings[8];
        this.medicineLayout = (RelativeLayout) bindings[11];
        this.languageLayout = (RelativeLayout) bindings[12];
        this.certificateLayout = (RelativeLayout) bindings[7];
        // Attaches this binding to the root view so it can later be looked up from the view.
        setRootTag(root);
        // Replaces the initial -1 with the single refresh bit and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value is enough, since executeBindings has no expressions to select
                // by bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the word, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist on this binding, so every id is rejected and nothing is stored.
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
            // Reading and clearing under one lock keeps an invalidateAll on another thread from
            // landing between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HuaweiFunctionFragmentBinding bindView(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails this equals check, so untagged views are rejected with a
        // RuntimeException that prints the tag found.
        if (!"layout/fragment_huawei_function_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HuaweiFunctionFragmentBinding(bindingComponent, view);
    }
}
