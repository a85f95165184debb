/*
 * Gives typed access to the pay-success screen's views without binding any values to them. The
 * constructor maps eight views and queues one rebind, and executeBindings only clears the pending
 * flag, since no view takes a bound value.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.view.MakePhotoViewModel;

/**
 * Public fields expose the views that callers handle directly; only the root is private.
 */
public class ActivityPaySuccessBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * All slots except the root, 1 to 7, are views found by id.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.title_tv, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.share_iv, 4);
    sViewsWithIds.put(R.id.pay_ll, 5);
    sViewsWithIds.put(R.id.back_home_tv, 6);
    sViewsWithIds.put(R.id.see_order_tv, 7);
  }

  public final TextView backHomeTv;
  public final ImageView ivBack;

  private final RelativeLayout rllRoot;
  public final LinearLayout payLl;
  public final TextView seeOrderTv;

  public final ImageView shareIv;
  public final TextView titleTv;
  public final Toolbar toolBar;

  private MakePhotoViewModel viewModel;

  private long mDirtyFlags = -1L;

  public ActivityPaySuccessBinding(DataBindingComponent bindingComponent, View root) {
    // Zero registration slots, so no observable fields are watched.
    super(bindingComponent, root, 0);

    // Eight slots, index 0 to 7.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

    this.backHomeTv = (TextView) bindings[6];
    this.ivBack = (ImageView) bindings[3];
    this.rllRoot = (RelativeLayout) bindings[0];
    this.rllRoot.setTag(null);
    this.payLl = (LinearLayout) bindings[5];
    this.seeOrderTv = (TextView) bindings[7];

    this.shareIv = (ImageView) bindings[4];
    this.titleTv = (TextView) bindings[2];
    this.toolBar = (Toolbar) bindings[1];

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks the full rebind; executeBindings only clears it.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    switch (variableId) {
      // Variable id 1 is accepted and stored; other ids return false.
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
    // Stores the model only; no dirty bit is set and no rebind is requested.
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so no change callback is handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clears the flags so hasPendingBindings turns false; no view is touched.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static ActivityPaySuccessBinding bind(View view, DataBindingComponent bindingComponent) {
    // bind throws unless the root's tag equals this layout's marker exactly.
    if (!"layout/activity_pay_successs_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPaySuccessBinding(bindingComponent, view);
  }
}
