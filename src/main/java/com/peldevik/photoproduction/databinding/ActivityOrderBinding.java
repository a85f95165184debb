/*
 * Binds the order screen's views to a MakePhotoViewModel: the isEmpty flag chooses between the
 * empty placeholder llEmpty and the RecyclerView, and the view model's photo list, item binding
 * and adapter are handed to the RecyclerView. Each input owns a bit in mDirtyFlags. setViewModel,
 * invalidateAll and the onFieldChange callbacks only set bits and ask for a rebind.
 * executeBindings later takes and clears all bits under the object lock and updates just the views
 * whose bits are set. The two observable fields are watched through registration slots 0 and 1,
 * which are renewed on each rebind so the listeners follow whichever objects the current view
 * model holds.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.view.MakePhotoViewModel;
import com.peldevik.photoproduction.view.PhotoItemViewModel;
import com.zalrotia.adcommon.binding.viewadapter.recyclerview.RecyclerViewHelper;
import com.zalrotia.adcommon.binding.viewadapter.recyclerview.ViewAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Holds typed references to the layout's views and the current view model; the public fields give
 * callers direct access to the toolbar, title, back button and other views that take no bound
 * values.
 */
public class ActivityOrderBinding extends ViewDataBinding {

  /**
   * There are no included layouts, so mapBindings gets null and only this layout's own views fill
   * the slot array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array for views found by id; slots 0 to 2 (root,
   * RecyclerView, empty layout) are the bound views, whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tool_bar, 3);
    sViewsWithIds.put(R.id.title_tv, 4);
    sViewsWithIds.put(R.id.iv_back, 5);
    sViewsWithIds.put(R.id.go_photo, 6);
  }

  public final TextView goPhoto;
  public final ImageView ivBack;
  public final LinearLayout llEmpty;
  private final LinearLayout llRoot;
  public final RecyclerView recyclerView;

  public final TextView titleTv;
  public final Toolbar toolBar;

  /**
   * Set through setViewModel and may be null, in which case executeBindings treats isEmpty as
   * false and hands the RecyclerView a null list.
   */
  private MakePhotoViewModel viewModel;

  // dirty flags: 0x1 isEmpty, 0x2 photoList, 0x4 viewModel, 0x8 full rebind
  private long mDirtyFlags = -1L;

  public ActivityOrderBinding(DataBindingComponent bindingComponent, View root) {
    // The 2 reserves two observable registration slots: 0 for isEmpty and 1 for photoList.
    super(bindingComponent, root, 2);

    // Seven slots, index 0 to 6, matching the highest index used in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

    this.goPhoto = (TextView) bindings[6];
    this.ivBack = (ImageView) bindings[5];
    this.llEmpty = (LinearLayout) bindings[2];
    // Bound views get their tags cleared once mapped; views found only by id keep theirs.
    this.llEmpty.setTag(null);
    this.llRoot = (LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);

    this.titleTv = (TextView) bindings[4];
    this.toolBar = (Toolbar) bindings[3];

    // Stores this binding on the root view so the binding can be looked up from it.
    setRootTag(root);

    // Schedules the first full bind; without it no view would receive values until some input
    // changed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: pending bits are replaced by the full-rebind bit 0x8, which is
        // part of both masks 0xd and 0xe in executeBindings, so every branch runs anyway.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any change until executeBindings zeroes the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      // Id 1 is the viewModel variable; any other id returns false so the caller learns this
      // layout does not use it.
      case 1:
        setViewModel((MakePhotoViewModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setViewModel(MakePhotoViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x4 is in both masks 0xd and 0xe, so a new view model refreshes visibility and the
        // list, but not the layout manager, which needs bit 0x8.
        mDirtyFlags |= 0x4L;
    }
    // Observers of this binding are told that variable 1 changed before the rebind is queued.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot passed to updateRegistration: 0 for isEmpty, 1 for
    // photoList; other slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeIsEmpty((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangePhotoList((ObservableArrayList<PhotoItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsEmpty(ObservableBoolean IsEmpty, int fieldId) {
    // Only fieldId 0, a change of the whole observable, marks the binding dirty; other ids return
    // false and schedule nothing.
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
  /**
   * Same scheme as onChangeIsEmpty, setting bit 0x2 for the photo list.
   */
  private boolean onChangePhotoList(ObservableArrayList<PhotoItemViewModel> PhotoList, int fieldId) {
    switch (fieldId) {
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
    // Copying and zeroing the flags in one locked step means a change that arrives while the views
    // are being updated sets fresh bits and is handled by the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    boolean isEmptyGet = false;
    int isEmptyViewVISIBLEViewGONE = 0;
    int isEmptyViewGONEViewVISIBLE = 0;
    ItemBinding<PhotoItemViewModel> photoListItemBinding = null;
    MakePhotoViewModel viewModel = this.viewModel;
    BindingRecyclerViewAdapter<PhotoItemViewModel> photoListAdapter = null;
    ObservableArrayList<PhotoItemViewModel> photoList = null;
    ObservableBoolean isEmpty = null;

    // 0xf covers all four input bits; with none set, nothing is read.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is isEmpty (0x1), viewModel (0x4) and full rebind (0x8); a change to photoList alone
        // skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    isEmpty = viewModel.isEmpty;
                }
                // Registers slot 0 on the current field, so after the view model is swapped the
                // listener follows the new isEmpty object.
                updateRegistration(0, isEmpty);

                if (isEmpty != null) {
                    // A null view model or field leaves isEmptyGet false, so the list is shown and
                    // the placeholder hidden.
                    isEmptyGet = isEmpty.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(isEmptyGet) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


                // For example, isEmpty true gives llEmpty VISIBLE and recyclerView GONE; false
                // gives the reverse, so exactly one of them shows.
                isEmptyViewVISIBLEViewGONE = ((isEmptyGet) ? (View.VISIBLE) : (View.GONE));
                isEmptyViewGONEViewVISIBLE = ((isEmptyGet) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xe is photoList (0x2), viewModel (0x4) and full rebind (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.photoList
                    photoList = viewModel.photoList;
                    // read viewModel.itemBinding
                    photoListItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    photoListAdapter = viewModel.adapter;
                }
                // Slot 1 watches the list object itself; a fieldId 0 change on it sets bit 0x2.
                updateRegistration(1, photoList);
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Applied under the same 0xd mask used to compute the values, so defaults from a skipped
        // computation are never pushed to the views.
        this.llEmpty.setVisibility(isEmptyViewVISIBLEViewGONE);
        this.recyclerView.setVisibility(isEmptyViewGONEViewVISIBLE);
    }
    // Only a full rebind sets the layout manager and line manager. A later setViewModel leaves
    // them in place.
    if ((dirtyFlags & 0x8L) != 0) {

        BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        ViewAdapter.setLineManager(this.recyclerView, RecyclerViewHelper.create());
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The item binding, list and adapter all come from the view model, or are null when it is
        // null; item ids and the view holder factory are not supplied.
        BindingRecyclerViewAdapters.setAdapter(this.recyclerView, photoListItemBinding, photoList, photoListAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
  }
  public static ActivityOrderBinding bind(View view, DataBindingComponent bindingComponent) {
    // Accepts only a root whose tag names this layout; a different or null tag throws, with the
    // tag in the message.
    if (!"layout/activity_order_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityOrderBinding(bindingComponent, view);
  }
}
