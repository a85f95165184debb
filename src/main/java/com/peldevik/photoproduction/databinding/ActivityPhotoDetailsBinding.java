/*
 * Gives typed access to the photo details screen's views, including a Banner, the size and pixel
 * texts and two bottom action texts, with no variables and no bound values. The constructor maps
 * 22 views, clears the root's tag and queues one rebind. executeBindings only clears the dirty
 * flag, so all content comes from callers writing through the public fields.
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
import com.youth.banner.Banner;

/**
 * Every view except the root is public, and executeBindings sets none of them.
 */
public class ActivityPhotoDetailsBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 21 are views located by id; slot 0, the root, is the only view whose tag is
   * cleared.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.title_tv, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.ll_bottom, 4);
    sViewsWithIds.put(R.id.tv_photo_album, 5);
    sViewsWithIds.put(R.id.tv_take_picture, 6);
    sViewsWithIds.put(R.id.view_line, 7);
    sViewsWithIds.put(R.id.rll_1, 8);
    sViewsWithIds.put(R.id.tv_name, 9);
    sViewsWithIds.put(R.id.ll_1, 10);
    sViewsWithIds.put(R.id.tv_x_mm, 11);
    sViewsWithIds.put(R.id.tv_y_mm, 12);
    sViewsWithIds.put(R.id.tv_x_px, 13);
    sViewsWithIds.put(R.id.tv_y_px, 14);
    sViewsWithIds.put(R.id.rll_2, 15);
    sViewsWithIds.put(R.id.tv_bg_color, 16);
    sViewsWithIds.put(R.id.tv_bg_size, 17);
    sViewsWithIds.put(R.id.tv_miaoshu, 18);
    sViewsWithIds.put(R.id.tv_miaoshu_top, 19);
    sViewsWithIds.put(R.id.tv_1, 20);
    sViewsWithIds.put(R.id.banner, 21);
  }

  public final Banner banner;
  public final ImageView ivBack;
  public final LinearLayout ll1;
  public final LinearLayout llBottom;
  private final RelativeLayout rllRoot;
  public final RelativeLayout rll1;
  public final RelativeLayout rll2;

  public final TextView titleTv;
  public final Toolbar toolBar;
  public final TextView tv1;
  public final TextView tvBgColor;
  public final TextView tvBgSize;
  public final TextView tvMiaoshu;
  public final TextView tvMiaoshuTop;
  public final TextView tvName;
  public final TextView tvPhotoAlbum;
  public final TextView tvTakePicture;
  public final TextView tvXMm;
  public final TextView tvXPx;
  public final TextView tvYMm;
  public final TextView tvYPx;
  /**
   * viewLine is typed as a plain View, so callers get only View methods without a cast.
   */
  public final View viewLine;

  private long mDirtyFlags = -1L;

  public ActivityPhotoDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observable registration slots.
    super(bindingComponent, root, 0);

    // 22 slots, index 0 to 21, with the last one holding the banner.
    final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);

    this.banner = (Banner) bindings[21];
    this.ivBack = (ImageView) bindings[3];
    this.ll1 = (LinearLayout) bindings[10];
    this.llBottom = (LinearLayout) bindings[4];
    this.rllRoot = (RelativeLayout) bindings[0];
    // Only the root's tag is cleared; views found by id keep theirs.
    this.rllRoot.setTag(null);
    this.rll1 = (RelativeLayout) bindings[8];
    this.rll2 = (RelativeLayout) bindings[15];

    this.titleTv = (TextView) bindings[2];
    this.toolBar = (Toolbar) bindings[1];
    this.tv1 = (TextView) bindings[20];
    this.tvBgColor = (TextView) bindings[16];
    this.tvBgSize = (TextView) bindings[17];
    this.tvMiaoshu = (TextView) bindings[18];
    this.tvMiaoshuTop = (TextView) bindings[19];
    this.tvName = (TextView) bindings[9];
    this.tvPhotoAlbum = (TextView) bindings[5];
    this.tvTakePicture = (TextView) bindings[6];
    this.tvXMm = (TextView) bindings[11];
    this.tvXPx = (TextView) bindings[13];
    this.tvYMm = (TextView) bindings[12];
    this.tvYPx = (TextView) bindings[14];
    this.viewLine = (View) bindings[7];

    setRootTag(root);

    // Queues a rebind whose only effect is clearing the flag set in invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Single bit 0x1 for the full rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until the first executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing the flags is the entire bind.
        mDirtyFlags = 0;
    }
  }
  public static ActivityPhotoDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the root carries this layout's tag.
    if (!"layout/activity_photo_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPhotoDetailsBinding(bindingComponent, view);
  }
}
