/*
 * Binds a MakePhotoViewModel to a layout holding a photo list, an empty-state panel and a button.
 * setViewModel, and changes to the model's showEmpty flag or itemList, each OR a bit into
 * mDirtyFlags and lead to a rebind. executeBindings takes and clears those bits under the lock,
 * then updates only the views whose masks they hit. showEmpty decides which of emptyLayout and
 * listRecyclerView is visible. itemList, together with the model's itemBinding and adapter, feeds
 * the recycler view, while the layout and line managers are applied only on a full refresh.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.view.MakePhotoViewModel;
import com.peldevik.photoproduction.view.PhotoItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MyFragmentBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    private static final SparseIntArray viewsWithIds;
    
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Only the button is found by id; slots 1 and 2 receive bound values and are found by
        // mapBindings through their tags, which is why the constructor clears those tags.
        viewsWithIds.put(R.id.go_photo, 3);
    }
    // pending rebind bits; -1 until the first invalidateAll
    private long mDirtyFlags = -1L;
    public final TextView goPhotoButton;
    public final LinearLayout emptyLayout;
    private final LinearLayout rootLayout;
    public final RecyclerView listRecyclerView;
    private MakePhotoViewModel viewModel;

    public MyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for showEmpty and 1 for itemList, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.goPhotoButton = (TextView) bindings[3];
        this.emptyLayout = (LinearLayout) bindings[2];
        this.emptyLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listRecyclerView = (RecyclerView) bindings[1];
        this.listRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 showEmpty changed, 0x2 itemList changed, 0x4 new view model, 0x8
                // full refresh. 0x8 is in both masks 0xd and 0xe and is the only bit that reaches
                // the layout-manager block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the view model, is accepted; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                // A value that is not a MakePhotoViewModel throws ClassCastException here.
                setViewModel((MakePhotoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MakePhotoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in masks 0xd and 0xe but not in 0x8, so a new model refreshes both the
            // visibility pair and the adapter but does not reapply the managers.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; a slot with no case returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShowEmpty((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemList((ObservableArrayList<PhotoItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowEmpty(ObservableBoolean ShowEmpty, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1; any other field id returns false, so no rebind
            // follows.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemList(ObservableArrayList<PhotoItemViewModel> ItemList, int fieldId) {
        switch (fieldId) {
            // Same rule as onChangeShowEmpty, but for slot 1 and bit 0x2.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowEmptyViewGoneViewVisible = 0;
        com.peldevik.photoproduction.view.MakePhotoViewModel viewModel = this.viewModel;
        int viewModelShowEmptyViewVisibleViewGone = 0;
        boolean viewModelShowEmptyGet = false;
        ObservableArrayList viewModelItemList = null;
        ItemBinding viewModelItemBinding = null;
        android.databinding.ObservableBoolean viewModelShowEmpty = null;
        BindingRecyclerViewAdapter viewModelAdapter = null;

        // 0xd = 0x1 | 0x4 | 0x8. For example, after showEmpty.set(true) the flags are 0x1: this
        // block runs, get() is true, emptyLayout becomes VISIBLE and the list GONE. Because 0x1 &
        // 0xe is 0, the adapter is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                // With no view model, showEmpty stays null and the boolean stays false, so the
                // empty panel is hidden and the list is shown.
                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.showEmpty;
                }
            // Runs even when viewModelShowEmpty is null. Slot 0 is what onFieldChange maps back to
            // onChangeShowEmpty.
            updateRegistration(0, viewModelShowEmpty);


                if (viewModelShowEmpty != null) {
                    // read viewModel.showEmpty.get()
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelShowEmptyGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelShowEmptyGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (viewModel.showEmpty.get()) ? (View.GONE) : (View.VISIBLE)
                viewModelShowEmptyViewGoneViewVisible = ((viewModelShowEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (viewModel.showEmpty.get()) ? (View.VISIBLE) : (View.GONE)
                viewModelShowEmptyViewVisibleViewGone = ((viewModelShowEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xe = 0x2 | 0x4 | 0x8: a list change, a new model or a full refresh. All three of
        // itemList, itemBinding and adapter are re-read together.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemList
                    viewModelItemList = viewModel.itemList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
            // Keeps slot 1 tied to the current model's list; passing null drops the listener left
            // from an earlier model.
            updateRegistration(1, viewModelItemList);
        }
        // Uses the same mask as the block that computed the two values. Both come from one
        // boolean, so exactly one of the two views is VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.emptyLayout.setVisibility(viewModelShowEmptyViewVisibleViewGone);
            this.listRecyclerView.setVisibility(viewModelShowEmptyViewGoneViewVisible);
        }
        // Reached only on invalidateAll, which the constructor calls once.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.listRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            com.zalrotia.adcommon.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.listRecyclerView, com.zalrotia.adcommon.binding.viewadapter.recyclerview.RecyclerViewHelper.create());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model, the item binding, list and adapter passed here are all null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listRecyclerView, viewModelItemBinding, viewModelItemList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }

    public static MyFragmentBinding bindView(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this check and throws before any view is touched.
        if (!"layout/fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFragmentBinding(bindingComponent, view);
    }
}
