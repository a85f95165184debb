/*
 * Binds one order row to a PhotoItemViewModel. The model's PhotoRecord fills the text and image
 * views, its three click commands attach to the root, cancel and action views, and its observable
 * isPaid flag picks the texts, colour and visibility. mDirtyFlags bits record what changed: 0x1
 * for the isPaid value, 0x2 for a new model, and 0x4 for full invalidation. executeBindings clears
 * the bits under a lock. It recomputes record and click values only for 0x2 or 0x4, and recomputes
 * paid-state values for any of the three. isPaid is registered again on each pass so its changes
 * set 0x1.
 */
package com.peldevik.photoproduction.databinding;

import com.peldevik.photoproduction.R;

public class ItemMyRecyclerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps views found by id to slots 11 to 16; slots 0 to 10 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.iv_bg, 11);
        sViewsWithIds.put(R.id.tv_guige, 12);
        sViewsWithIds.put(R.id.tv_1, 13);
        sViewsWithIds.put(R.id.ll_px, 14);
        sViewsWithIds.put(R.id.ll_money, 15);
        sViewsWithIds.put(R.id.pay_ll, 16);
    }
    // views
    public final android.widget.TextView tvCancel;
    public final android.widget.RelativeLayout bgLayout;
    public final android.widget.LinearLayout llMoney;
    public final android.widget.LinearLayout llPx;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView ivImage;
    private final android.widget.TextView tvStatus;
    public final android.widget.LinearLayout payLl;
    public final android.widget.TextView tvAction;
    public final android.widget.TextView tv1;
    public final android.widget.TextView tvGuige;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvMm;
    public final android.widget.TextView tvElectronic;
    public final android.widget.TextView tvPay;
    public final android.widget.TextView tvSize;
    // variables
    private com.peldevik.photoproduction.view.PhotoItemViewModel viewModel;

    /**
     * Starts with all bits set; the constructor's invalidateAll resets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemMyRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Reserves one observed-field slot, the one updateRegistration(0, ...) uses for isPaid.
        super(bindingComponent, root, 1);
        // Fills 17 slots, 0 to 16; the views in slots 0 to 10 also have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.tvCancel = (android.widget.TextView) bindings[9];
        this.tvCancel.setTag(null);
        this.bgLayout = (android.widget.RelativeLayout) bindings[11];
        this.llMoney = (android.widget.LinearLayout) bindings[15];
        this.llPx = (android.widget.LinearLayout) bindings[14];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivImage = (android.widget.ImageView) bindings[3];
        this.ivImage.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.payLl = (android.widget.LinearLayout) bindings[16];
        this.tvAction = (android.widget.TextView) bindings[10];
        this.tvAction.setTag(null);
        this.tv1 = (android.widget.TextView) bindings[13];
        this.tvGuige = (android.widget.TextView) bindings[12];
        this.tvPrice = (android.widget.TextView) bindings[5];
        this.tvPrice.setTag(null);
        this.tvName = (android.widget.TextView) bindings[7];
        this.tvName.setTag(null);
        this.tvMm = (android.widget.TextView) bindings[8];
        this.tvMm.setTag(null);
        this.tvElectronic = (android.widget.TextView) bindings[1];
        this.tvElectronic.setTag(null);
        this.tvPay = (android.widget.TextView) bindings[2];
        this.tvPay.setTag(null);
        this.tvSize = (android.widget.TextView) bindings[6];
        this.tvSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which covers both the record block and the
                // paid-state block in the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 goes to setViewModel; other ids return false and change nothing.
        switch (variableId) {
            case 1 :
                setViewModel((com.peldevik.photoproduction.view.PhotoItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.peldevik.photoproduction.view.PhotoItemViewModel viewModel) {
        // Setting the model marks 0x2, so the next pass rereads the record, the click commands and
        // isPaid.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the isPaid flag; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPaid((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPaid(android.databinding.ObservableBoolean ViewModelIsPaid, int fieldId) {
        // Only field id 0 sets 0x1; other ids are ignored.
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
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step, so a change during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrotia.adcommon.binding.command.BindingCommand viewModelCancelClick = null;
        java.lang.String actionText = null;
        java.lang.String photoBeanMm = null;
        int payVisibility = 0;
        java.lang.String photoBeanPx = null;
        java.lang.String photoBeanKb = null;
        com.zalrotia.adcommon.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String photoBeanImageUrl = null;
        java.lang.String photoBeanName = null;
        com.peldevik.photoproduction.view.PhotoItemViewModel viewModel = this.viewModel;
        com.zalrotia.adcommon.binding.command.BindingCommand viewModelPayClick = null;
        java.lang.String formattedKb = null;
        java.lang.String photoBeanMoney = null;
        java.lang.String electronicName;
        java.lang.String payText;
        int payColor;

        // Runs for any of 0x1, 0x2 or 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            // Record texts, the image and the click commands are reread only for a new model or a
            // full invalidation. For example, an isPaid change alone leaves 0x1: this block and
            // the last one are skipped, and only the paid-state views update.
            if ((dirtyFlags & 0x6L) != 0) {
                com.peldevik.photoproduction.bean.PhotoRecord photoBean;
                if (viewModel != null) {
                    viewModelCancelClick = viewModel.cancelClick;
                    viewModelItemClick = viewModel.itemClick;
                    viewModelPayClick = viewModel.payClick;
                    photoBean = viewModel.record;
                } else {
                    photoBean = null;
                }
                // With no model or no record, the fields stay null. electronicName then starts
                // with the word null, because string concatenation turns a null name into that
                // text.
                if (photoBean != null) {
                    photoBeanMm = photoBean.getMm();
                    photoBeanPx = photoBean.getX_px();
                    photoBeanKb = photoBean.getKb();
                    photoBeanImageUrl = photoBean.getUrl();
                    photoBeanName = photoBean.getName();
                    photoBeanMoney = photoBean.getMoney();
                }
                // The size text goes through DateUtils.orNoData even when it is null.
                formattedKb = com.peldevik.photoproduction.util.DateUtils.orNoData(photoBeanKb);
                electronicName = photoBeanName + tvElectronic.getResources().getString(R.string.dianzizhao);
            } else {
                // These values are left null but are applied only when 0x6 is set, which never
                // happens on this branch.
                electronicName = null;
                photoBeanMoney = null;
                formattedKb = null;
                photoBeanImageUrl = null;
                photoBeanMm = null;
            }

            android.databinding.ObservableBoolean viewModelIsPaid;
            if (viewModel != null) {
                // read viewModel.isPaid
                viewModelIsPaid = viewModel.isPaid;
            } else {
                viewModelIsPaid = null;
            }
            // Registers the current isPaid in slot 0, or none if it is null, so toggling it calls
            // onFieldChange and sets 0x1.
            updateRegistration(0, viewModelIsPaid);
            boolean isPaid;
            // A missing model or flag counts as unpaid: the row shows the unpaid text and colour,
            // and those views stay visible.
            if (viewModelIsPaid != null) {
                isPaid = viewModelIsPaid.get();
            } else {
                isPaid = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isPaid) {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                }
            }
            // Paid rows show the delete text on the cancel view; unpaid rows show the cancel text.
            actionText = isPaid ? tvCancel.getResources().getString(R.string.delete_order)
                    : tvCancel.getResources().getString(R.string.canel_order);
            // a paid order hides its status and pay views
            payVisibility = isPaid ? android.view.View.GONE : android.view.View.VISIBLE;
            // The colour is resolved from resources against the pay view on each pass.
            payColor = isPaid ? getColorFromResource(tvPay, R.color.color_55CD5F) : getColorFromResource(tvPay, R.color.color_FF1A1E);
            payText = isPaid ? tvPay.getResources().getString(R.string.has_pay) : tvPay.getResources().getString(R.string.no_pay);
        } else {
            // No bit is set on this branch, so these values are never applied; both blocks below
            // test bits that are all clear here.
            electronicName = null;
            payText = null;
            payColor = 0;
            photoBeanMoney = null;
            photoBeanImageUrl = null;
            photoBeanMm = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Paid-state values are written whenever any bit is set, including an isPaid change on
            // its own.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, actionText);
            this.tvStatus.setVisibility(payVisibility);
            this.tvAction.setVisibility(payVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, payText);
            this.tvPay.setTextColor(payColor);
        }
        // Click commands, the image and record texts are written only for 0x2 or 0x4, so they
        // change together with the model.
        if ((dirtyFlags & 0x6L) != 0) {
            com.zalrotia.adcommon.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCancel, viewModelCancelClick, false);
            com.zalrotia.adcommon.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClick, false);
            // The image URL goes through ImageBindingAdapter.setImageUrl, and null is passed on
            // unchanged.
            com.peldevik.photoproduction.util.ImageBindingAdapter.setImageUrl(this.ivImage, photoBeanImageUrl);
            com.zalrotia.adcommon.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAction, viewModelPayClick, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, formattedKb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, photoBeanMm);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMm, photoBeanMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvElectronic, electronicName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, photoBeanPx);
        }
    }

    public static ItemMyRecyclerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this row layout and throws RuntimeException
        // showing the tag it found.
        if (!"layout/layout_item_my_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyRecyclerBinding(bindingComponent, view);
    }
}
