/*
 * Gives typed access to the screen's toolbar, title, back button, tab layout and ViewPager, with
 * no variables and no bound values. The constructor maps six views and queues one rebind, which
 * executeBindings completes by clearing the flag.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.peldevik.photoproduction.R;

/**
 * Only the root is private; the other five views are public for callers to configure.
 */
public class ActivityPhotoAllBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 5 are views found by id; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.title_tv, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.tablayout, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }

  public final ImageView ivBack;
  private final RelativeLayout rllRoot;
  public final XTabLayout tabLayout;

  public final TextView titleTv;
  public final Toolbar toolBar;

  public final ViewPager viewPager;

  private long mDirtyFlags = -1L;

  public ActivityPhotoAllBinding(DataBindingComponent bindingComponent, View root) {
    // No observable registration slots.
    super(bindingComponent, root, 0);

    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

    this.ivBack = (ImageView) bindings[3];
    this.rllRoot = (RelativeLayout) bindings[0];
    this.rllRoot.setTag(null);
    this.tabLayout = (XTabLayout) bindings[4];

    this.titleTv = (TextView) bindings[2];
    this.toolBar = (Toolbar) bindings[1];

    this.viewPager = (ViewPager) bindings[5];

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single full-rebind bit.
        mDirtyFlags = 0x1L;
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
    // No variable is accepted; every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change is handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing the flag is the whole bind, leaving hasPendingBindings false.
        mDirtyFlags = 0;
    }
  }
  public static ActivityPhotoAllBinding bind(View view, DataBindingComponent bindingComponent) {
    // A mismatched or missing tag makes bind throw.
    if (!"layout/activity_photo_all_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPhotoAllBinding(bindingComponent, view);
  }
}
