/*
 * Binds the order detail screen to a MakePhotoViewModel. The isPaid flag hides the content block
 * and photo tip and shows the hint and price, orderText fills the subtitle, and imageUrl is loaded
 * into ivPic through ImageBindingAdapter. Each of the three observable fields has its own dirty
 * bit and registration slot, and bits 0x8 (new view model) and 0x10 (full rebind) reach all three
 * branches. setViewModel, invalidateAll and onFieldChange only set bits and request a rebind;
 * executeBindings takes and clears the bits under the lock, reads each field whose bit group is
 * set, then pushes only those values to the views.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.util.ImageBindingAdapter;
import com.peldevik.photoproduction.view.MakePhotoViewModel;

/**
 * Holds references to the 36 mapped views and the current view model; the other public views
 * receive no bound values and are left to callers.
 */
public class ActivityOrderDetailBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 7 to 35 are views located by id; slots 0 to 6 are the root and the six bound views whose
   * tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tool_bar, 7);
    sViewsWithIds.put(R.id.title_tv, 8);
    sViewsWithIds.put(R.id.iv_back, 9);
    sViewsWithIds.put(R.id.ll_bottom, 10);
    sViewsWithIds.put(R.id.canel_tv, 11);
    sViewsWithIds.put(R.id.pay_tv, 12);
    sViewsWithIds.put(R.id.rll_pay_status, 13);
    sViewsWithIds.put(R.id.iv_pay_status, 14);
    sViewsWithIds.put(R.id.tv_pay_status, 15);
    sViewsWithIds.put(R.id.rll_detail, 16);
    sViewsWithIds.put(R.id.tv_title, 17);
    sViewsWithIds.put(R.id.rll_photo, 18);
    sViewsWithIds.put(R.id.rll_left, 19);
    sViewsWithIds.put(R.id.pic_rel, 20);
    sViewsWithIds.put(R.id.rll_size, 21);
    sViewsWithIds.put(R.id.tv_specification, 22);
    sViewsWithIds.put(R.id.tv_name, 23);
    sViewsWithIds.put(R.id.tv_pixel, 24);
    sViewsWithIds.put(R.id.tv_x_px, 25);
    sViewsWithIds.put(R.id.tv_print, 26);
    sViewsWithIds.put(R.id.tv_mm, 27);
    sViewsWithIds.put(R.id.tv_resolution, 28);
    sViewsWithIds.put(R.id.tv_dpi, 29);
    sViewsWithIds.put(R.id.rll_order, 30);
    sViewsWithIds.put(R.id.tv_order, 31);
    sViewsWithIds.put(R.id.ll_order_num, 32);
    sViewsWithIds.put(R.id.tv_order_num, 33);
    sViewsWithIds.put(R.id.tv_copy, 34);
    sViewsWithIds.put(R.id.tv_money, 35);
  }

  public final TextView cancelTv;
  public final ImageView ivBack;
  public final ImageView ivPayStatus;
  public final RelativeLayout llBottom;
  public final LinearLayout llOrderNum;
  private final RelativeLayout rllRoot;
  /**
   * These are private because only executeBindings drives them: llContent and tvPhotoTip follow
   * isPaid, tvSubtitle shows orderText and ivPic shows imageUrl.
   */
  private final LinearLayout llContent;
  private final TextView tvSubtitle;
  private final ImageView ivPic;
  private final TextView tvPhotoTip;
  public final TextView payTv;
  public final RecyclerView picRecyclerView;
  public final RelativeLayout rllDetail;
  public final RelativeLayout rllLeft;
  public final RelativeLayout rllOrder;
  public final RelativeLayout rllPayStatus;
  public final RelativeLayout rllPhoto;
  public final RelativeLayout rllSize;
  public final TextView tvHint;
  public final TextView tvPrice;

  public final TextView titleTv;
  public final Toolbar toolBar;
  public final TextView tvCopy;
  public final TextView tvDpi;
  public final TextView tvMm;
  public final TextView tvMoney;
  public final TextView tvName;
  public final TextView tvOrder;
  public final TextView tvOrderNum;
  public final TextView tvPayStatus;
  public final TextView tvPixel;
  public final TextView tvPrint;
  public final TextView tvResolution;
  public final TextView tvSpecification;
  public final TextView tvTitle;
  public final TextView tvXPx;
  /**
   * May be null; executeBindings then reads null strings and treats isPaid as false.
   */
  private MakePhotoViewModel viewModel;

  // dirty flags: 0x1 imageUrl, 0x2 orderText, 0x4 isPaid, 0x8 viewModel, 0x10 full rebind
  private long mDirtyFlags = -1L;

  public ActivityOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Three registration slots: 0 for imageUrl, 1 for orderText, 2 for isPaid.
    super(bindingComponent, root, 3);

    // 36 slots, index 0 to 35, with the highest id slot, tv_money, at 35.
    final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);

    this.cancelTv = (TextView) bindings[11];
    this.ivBack = (ImageView) bindings[9];
    this.ivPayStatus = (ImageView) bindings[14];
    this.llBottom = (RelativeLayout) bindings[10];
    this.llOrderNum = (LinearLayout) bindings[32];
    this.rllRoot = (RelativeLayout) bindings[0];
    // Only the root and the views bound by executeBindings have their tags cleared.
    this.rllRoot.setTag(null);
    this.llContent = (LinearLayout) bindings[2];
    this.llContent.setTag(null);
    this.tvSubtitle = (TextView) bindings[4];
    this.tvSubtitle.setTag(null);
    this.ivPic = (ImageView) bindings[5];
    this.ivPic.setTag(null);
    this.tvPhotoTip = (TextView) bindings[6];
    this.tvPhotoTip.setTag(null);
    this.payTv = (TextView) bindings[12];
    this.picRecyclerView = (RecyclerView) bindings[20];
    this.rllDetail = (RelativeLayout) bindings[16];
    this.rllLeft = (RelativeLayout) bindings[19];
    this.rllOrder = (RelativeLayout) bindings[30];
    this.rllPayStatus = (RelativeLayout) bindings[13];
    this.rllPhoto = (RelativeLayout) bindings[18];
    this.rllSize = (RelativeLayout) bindings[21];
    this.tvHint = (TextView) bindings[3];
    this.tvHint.setTag(null);
    this.tvPrice = (TextView) bindings[1];
    this.tvPrice.setTag(null);

    this.titleTv = (TextView) bindings[8];
    this.toolBar = (Toolbar) bindings[7];
    this.tvCopy = (TextView) bindings[34];
    this.tvDpi = (TextView) bindings[29];
    this.tvMm = (TextView) bindings[27];
    this.tvMoney = (TextView) bindings[35];
    this.tvName = (TextView) bindings[23];
    this.tvOrder = (TextView) bindings[31];
    this.tvOrderNum = (TextView) bindings[33];
    this.tvPayStatus = (TextView) bindings[15];
    this.tvPixel = (TextView) bindings[24];
    this.tvPrint = (TextView) bindings[26];
    this.tvResolution = (TextView) bindings[28];
    this.tvSpecification = (TextView) bindings[22];
    this.tvTitle = (TextView) bindings[17];
    this.tvXPx = (TextView) bindings[25];

    setRootTag(root);

    // Queues the first full bind so the visibility, subtitle and image are set once before any
    // change arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x10, which is in all three masks 0x19, 0x1a and 0x1c.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays pending until executeBindings clears every bit.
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
      // Variable id 1 is the view model; unknown ids return false.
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
        // 0x8 is part of every mask, so a new view model refreshes all three values and their
        // registrations.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 imageUrl, 1 orderText, 2 isPaid; anything
    // else reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeImageUrl((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeOrderText((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeIsPaid((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeImageUrl(ObservableField<String> ImageUrl, int fieldId) {
    // Only fieldId 0 sets bit 0x1; other ids leave the binding clean.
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
  private boolean onChangeOrderText(ObservableField<String> OrderText, int fieldId) {
    // Sets bit 0x2 on a whole-field change so the subtitle text is refreshed.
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
  private boolean onChangeIsPaid(ObservableBoolean IsPaid, int fieldId) {
    // Sets bit 0x4 so the four views whose visibility follows isPaid are updated.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking a snapshot and clearing under the lock lets changes made during the bind set new bits
    // for a later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String imageUrlGet = null;
    int isPaidGetViewGONEViewVISIBLE = 0;
    String orderTextGet = null;
    int isPaidGetViewVISIBLEViewGONE = 0;
    ObservableField<String> imageUrl = null;
    ObservableField<String> orderText = null;
    MakePhotoViewModel viewModel = this.viewModel;
    ObservableBoolean isPaid = null;
    boolean isPaidGet = false;

    // 0x19 is imageUrl (0x1), viewModel (0x8) and full rebind (0x10).
    if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
                // read viewModel.imageUrl
                imageUrl = viewModel.imageUrl;
            }
            // Re-registering with the current field keeps slot 0 listening to the image field of
            // whichever view model is set.
            updateRegistration(0, imageUrl);


            if (imageUrl != null) {
                // read viewModel.imageUrl.get()
                imageUrlGet = imageUrl.get();
            }
    }
    // 0x1a is orderText (0x2) plus viewModel and full rebind.
    if ((dirtyFlags & 0x1aL) != 0) {

            if (viewModel != null) {
                // read viewModel.orderText
                orderText = viewModel.orderText;
            }
            updateRegistration(1, orderText);


            if (orderText != null) {
                // read viewModel.orderText.get()
                orderTextGet = orderText.get();
            }
    }
    // 0x1c is isPaid (0x4) plus viewModel and full rebind.
    if ((dirtyFlags & 0x1cL) != 0) {

            if (viewModel != null) {
                // read viewModel.isPaid
                isPaid = viewModel.isPaid;
            }
            updateRegistration(2, isPaid);


            // With no view model or field, isPaidGet stays false, which shows the content and tip
            // and hides the hint and price.
            if (isPaid != null) {
                // read viewModel.isPaid.get()
                isPaidGet = isPaid.get();
            }
        if((dirtyFlags & 0x1cL) != 0) {
                if(isPaidGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
        }


            // For isPaid true, llContent and tvPhotoTip get GONE and tvHint and tvPrice get
            // VISIBLE; false swaps them.
            isPaidGetViewGONEViewVISIBLE = ((isPaidGet) ? (View.GONE) : (View.VISIBLE));
            isPaidGetViewVISIBLEViewGONE = ((isPaidGet) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // Both groups are set in the same pass, so after a bind the two sets of views are never
        // shown together.
        this.llContent.setVisibility(isPaidGetViewGONEViewVISIBLE);
        this.tvPhotoTip.setVisibility(isPaidGetViewGONEViewVISIBLE);
        this.tvHint.setVisibility(isPaidGetViewVISIBLEViewGONE);
        this.tvPrice.setVisibility(isPaidGetViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // orderTextGet is null when the view model or its field is null.
        TextViewBindingAdapter.setText(this.tvSubtitle, orderTextGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Image loading is delegated to ImageBindingAdapter; the URL may be null here, as with the
        // subtitle.
        ImageBindingAdapter.setImageUrl(this.ivPic, imageUrlGet);
    }
  }
  public static ActivityOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root whose tag is not this layout's marker, including a null tag, makes bind throw.
    if (!"layout/activity_order_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityOrderDetailBinding(bindingComponent, view);
  }
}
