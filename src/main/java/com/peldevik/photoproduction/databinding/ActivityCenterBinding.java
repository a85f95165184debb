/*
 * Binds the center screen's layout to a MakePhotoViewModel so its RecyclerView shows the model's
 * observable list of KefuItemViewModel items. Each change sets a bit in mDirtyFlags under a lock:
 * 0x1 when the list reports a change, 0x2 when a new model is set, and 0x4 on full invalidation.
 * executeBindings takes and clears those bits, then rereads the model's item binding, adapter and
 * list. It sets the layout and line managers only on full invalidation. The constructor looks up
 * each view once and asks for the first rebind.
 */
package com.peldevik.photoproduction.databinding;

import com.peldevik.photoproduction.R;

public class ActivityCenterBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_ll, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.buuton_ll, 5);
        sViewsWithIds.put(R.id.phone_tv, 6);
        sViewsWithIds.put(R.id.qq_tv, 7);
    }
    // views
    public final android.widget.LinearLayout buttonLl;
    public final android.widget.ImageView ivBack;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private com.peldevik.photoproduction.view.MakePhotoViewModel viewModel;

    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to 0x4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.TextView phoneTv;
    public final android.widget.TextView qqTv;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolBar;
    public final android.widget.LinearLayout topLl;

    public ActivityCenterBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The last argument reserves one observed-field slot, the one updateRegistration(0, ...)
        // uses for the model's list.
        super(bindingComponent, root, 1);
        // Collects 8 views into slots 0 to 7: the id map above supplies 2 to 7, and the root and
        // list fill 0 and 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.buttonLl = (android.widget.LinearLayout) bindings[5];
        this.ivBack = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root and the list have their tags cleared once they are found.
        this.rootLayout.setTag(null);
        this.phoneTv = (android.widget.TextView) bindings[6];
        this.qqTv = (android.widget.TextView) bindings[7];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[3];
        this.topLl = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
        // Schedules the first binding pass with only the full-invalidation bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4 rather than adding to them; 0x4 is the one
                // bit that also triggers the layout manager and line manager setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to apply. The check reads under the
            // same lock that writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it goes to setViewModel; any other id leaves the
        // binding unchanged and returns false.
        switch (variableId) {
            case 1 :
                setViewModel((com.peldevik.photoproduction.view.MakePhotoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.peldevik.photoproduction.view.MakePhotoViewModel viewModel) {
        // The field is written before 0x2 is set, so the rebind that follows reads the new model.
        // A null model sends null item binding, list and adapter on to setAdapter.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the model's list; changes reported for any other slot are ignored and cause
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((android.databinding.ObservableArrayList<com.peldevik.photoproduction.view.KefuItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelList(android.databinding.ObservableArrayList<com.peldevik.photoproduction.view.KefuItemViewModel> ViewModelList, int fieldId) {
        // Only field id 0 sets 0x1 and returns true; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Pending bits are copied and cleared in one locked step, so a change that arrives during
        // the pass sets new bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldevik.photoproduction.view.MakePhotoViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.peldevik.photoproduction.view.KefuItemViewModel> viewModelAdapter = null;
        android.databinding.ObservableArrayList<com.peldevik.photoproduction.view.KefuItemViewModel> viewModelList = null;

        // Any of 0x1, 0x2 or 0x4 rereads the model's item binding, adapter and list; with a null
        // model all three stay null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.observableList
                    viewModelList = viewModel.observableList;
                }
                // Points observed slot 0 at the current list even when it is null, so later
                // changes to that list come back through onFieldChange as 0x1.
                updateRegistration(0, viewModelList);
        }
        // Only full invalidation sets the linear layout manager and the line manager. For example,
        // setViewModel before the first pass leaves 0x6, so both blocks run. A later list change
        // leaves 0x1, so only the adapter call runs.
        if ((dirtyFlags & 0x4L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            com.zalrotia.adcommon.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, com.zalrotia.adcommon.binding.viewadapter.recyclerview.RecyclerViewHelper.create());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Hands the item binding, list and adapter to the RecyclerView, with no item ids and
            // no view holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }

    public static ActivityCenterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout and throws RuntimeException showing
        // the tag it found.
        if (!"layout/activity_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCenterBinding(bindingComponent, view);
    }
}
