/*
 * Holds the layout tagged "layout/fragment_all_0": a RelativeLayout root and one RecyclerView
 * located by resource id. It binds no variables and observes nothing. Its one dirty bit is set by
 * invalidateAll and cleared by executeBindings without touching any view.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.peldevik.photoproduction.R;

public class FragmentAllBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final RelativeLayout root;
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    static {
        // The RecyclerView is found by id and placed at index 1; index 0 is the root.
        viewsWithIds.put(R.id.recycler_view, 1);
    }

    public FragmentAllBinding(DataBindingComponent dataBindingComponent, View root) {
        // 0 observable slots: no field changes are ever tracked.
        super(dataBindingComponent, root, 0);

        Object[] objs = ViewDataBinding.mapBindings(dataBindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.root = (RelativeLayout) objs[0];
        // The root's tag is cleared; the RecyclerView keeps its tag.
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) objs[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit means only that the first pass is pending.
            mDirtyFlags = 1l;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is rejected.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, so clearing the bit is the whole pass.
            mDirtyFlags = 0;
        }
    }

    public static FragmentAllBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException on a null or different tag, naming the tag that was found.
        if (!"layout/fragment_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAllBinding(bindingComponent, view);
    }
}
