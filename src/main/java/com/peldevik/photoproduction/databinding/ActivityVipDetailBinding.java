/*
 * Holds the views of the layout tagged "layout/activity_vip_detail_0" and keeps their text
 * colours, backgrounds, title text and click commands in step with a MakePhotoViewModel. Setting
 * the model, or a change in one of its four observables (vipFlag, titleText, monthlyFlag,
 * yearlyFlag), ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock, recomputes only the groups whose bits are set, and
 * writes just those groups to the views. Bits 0x1 to 0x8 stand for the four observables in slot
 * order, 0x10 for the model itself and 0x20 for a full invalidation.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.view.MakePhotoViewModel;
import com.zalrotia.adcommon.binding.command.BindingCommand;
import com.zalrotia.adcommon.binding.viewadapter.view.ViewAdapter;

public class ActivityVipDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views listed here are found by resource id rather than by binding tag; the value is the
     * index each one gets in the array built by mapBindings.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final ImageView ivIcon;
    private final LinearLayout llRoot;
    private final TextView tvVipTitle1;
    private final TextView tvVipTitle2;
    private final TextView tvVipTitle3;
    private final TextView tvVipTitle4;
    private final LinearLayout llMonthly;
    private final TextView tvMonthlyTitle;
    private final TextView tvMonthlyPrice;
    private final TextView tvMonthlyUnit;
    private final TextView tvMonthlyNote;
    private final LinearLayout llYearly;
    private final TextView tvYearlyTitle;
    private final TextView tvYearlyPrice;
    private final TextView tvYearlyUnit;
    private final TextView tvYearlyNote;
    private final LinearLayout llLifetime;
    private final TextView tvTitle;
    private final TextView tvSubtitle;
    public final TextView tvToolbarTitle;
    public final Toolbar toolBar;
    public final TextView tvBuyButton;
    public final TextView tvRestore;
    public final TextView tvLifetimeTitle;
    /**
     * Stays null until setViewModel; executeBindings then treats every flag as false, the title as
     * null and every command as null.
     */
    private MakePhotoViewModel viewModel;
    /**
     * Bit set of pending work, read and written only inside synchronized(this). It starts as all
     * ones so hasPendingBindings is already true before the constructor's invalidateAll replaces
     * it with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.tool_bar, 22);
        viewsWithIds.put(R.id.title_tv, 23);
    }

    public ActivityVipDetailBinding(DataBindingComponent dataBindingComponent, View root) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange
        // and the updateRegistration calls in executeBindings.
        super(dataBindingComponent, root, 4);

        // Builds a 24-entry array with the root at index 0. Views carrying a binding tag go to the
        // index in that tag; tool_bar and title_tv go to 22 and 23 through viewsWithIds.
        Object[] objs = ViewDataBinding.mapBindings(dataBindingComponent, root, 24, includedLayouts, viewsWithIds);
        this.ivIcon = (ImageView) objs[1];
        // Clearing the tag that mapBindings used to place the view leaves the tag free for other
        // use. toolBar and tvToolbarTitle are found by id, and the constructor never clears their
        // tags.
        this.ivIcon.setTag(null);
        this.llRoot = (LinearLayout) objs[0];
        this.llRoot.setTag(null);
        this.tvVipTitle1 = (TextView) objs[10];
        this.tvVipTitle1.setTag(null);
        this.tvVipTitle2 = (TextView) objs[11];
        this.tvVipTitle2.setTag(null);
        this.tvVipTitle3 = (TextView) objs[12];
        this.tvVipTitle3.setTag(null);
        this.tvVipTitle4 = (TextView) objs[13];
        this.tvVipTitle4.setTag(null);
        this.llMonthly = (LinearLayout) objs[15];
        this.llMonthly.setTag(null);
        this.tvMonthlyTitle = (TextView) objs[16];
        this.tvMonthlyTitle.setTag(null);
        this.tvMonthlyPrice = (TextView) objs[17];
        this.tvMonthlyPrice.setTag(null);
        this.tvMonthlyUnit = (TextView) objs[18];
        this.tvMonthlyUnit.setTag(null);
        this.tvMonthlyNote = (TextView) objs[19];
        this.tvMonthlyNote.setTag(null);
        this.tvTitle = (TextView) objs[2];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) objs[21];
        this.tvSubtitle.setTag(null);
        this.llYearly = (LinearLayout) objs[3];
        this.llYearly.setTag(null);
        this.tvYearlyTitle = (TextView) objs[4];
        this.tvYearlyTitle.setTag(null);
        this.tvYearlyPrice = (TextView) objs[5];
        this.tvYearlyPrice.setTag(null);
        this.tvYearlyUnit = (TextView) objs[6];
        this.tvYearlyUnit.setTag(null);
        this.tvYearlyNote = (TextView) objs[7];
        this.tvYearlyNote.setTag(null);
        this.llLifetime = (LinearLayout) objs[9];
        this.llLifetime.setTag(null);
        // Index 23 is the view viewsWithIds ties to R.id.title_tv, so this field holds that view.
        this.tvToolbarTitle = (TextView) objs[23];
        this.toolBar = (Toolbar) objs[22];
        this.tvBuyButton = (TextView) objs[8];
        this.tvBuyButton.setTag(null);
        this.tvRestore = (TextView) objs[14];
        this.tvRestore.setTag(null);
        this.tvLifetimeTitle = (TextView) objs[20];
        this.tvLifetimeTitle.setTag(null);
        // Registers this binding on the root view. invalidateAll then schedules the first pass
        // with every group dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, which falls inside every mask in executeBindings (0x30, 0x31, 0x32,
            // 0x34, 0x38), so each group is recomputed. Assigning instead of ORing also drops the
            // initial -1L.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value left from field
            // initialisation.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 1 is the view model, the same id later passed to notifyPropertyChanged.
            // Any other id returns false so the caller knows the variable was not taken. A value
            // of the wrong type makes the cast throw ClassCastException.
            case 1 :
                setViewModel((com.peldevik.photoproduction.view.MakePhotoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.peldevik.photoproduction.view.MakePhotoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 makes the next pass reread every field of the new model and move all four
            // observable registrations to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 vipFlag, 1 titleText, 2
        // monthlyFlag, 3 yearlyFlag. An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVipFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitleText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMonthlyFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeYearlyFlag((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipFlag(android.databinding.ObservableBoolean VipFlag, int fieldId) {
        // fieldId 0 is what an ObservableBoolean or ObservableField reports when its value is set.
        // Returning true tells the base class to schedule a rebind; any other fieldId returns
        // false and changes nothing.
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
    private boolean onChangeTitleText(android.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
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
    private boolean onChangeMonthlyFlag(android.databinding.ObservableBoolean MonthlyFlag, int fieldId) {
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
    private boolean onChangeYearlyFlag(android.databinding.ObservableBoolean YearlyFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The locals default to null, 0 and false, so with a null model every flag reads false and
        // the views get the 808080 colour resource and the unchosen shape.
        long dirtyFlags = 0;
        BindingCommand viewModelVipCommand = null;
        BindingCommand viewModelIconCommand = null;
        BindingCommand viewModelMonthlyCommand = null;
        BindingCommand viewModelYearlyCommand = null;
        BindingCommand viewModelForeverCommand = null;
        MakePhotoViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelVipFlag = null;
        ObservableField<String> viewModelTitleText = null;
        ObservableBoolean viewModelMonthlyFlag = null;
        ObservableBoolean viewModelYearlyFlag = null;
        boolean viewModelVipFlagGet = false;
        boolean viewModelMonthlyFlagGet = false;
        boolean viewModelYearlyFlagGet = false;
        String viewModelTitleTextGet = null;
        int tvVipTitle1Color = 0;
        int tvVipTitle2Color = 0;
        int tvVipTitle3Color = 0;
        int tvVipTitle4Color = 0;
        int tvRestoreColor = 0;
        Drawable llLifetimeBackground = null;
        int tvMonthlyTitleColor = 0;
        int tvMonthlyPriceColor = 0;
        int tvMonthlyUnitColor = 0;
        int tvMonthlyNoteColor = 0;
        int tvLifetimeTitleColor = 0;
        Drawable llMonthlyBackground = null;
        int tvYearlyTitleColor = 0;
        int tvYearlyPriceColor = 0;
        int tvYearlyUnitColor = 0;
        int tvYearlyNoteColor = 0;
        int tvBuyButtonColor = 0;
        Drawable llYearlyBackground = null;

        // Taking a snapshot and clearing the field under the lock means a change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3f covers all six input bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The commands are reread only when the model is replaced (0x10) or everything is
            // invalidated (0x20). Example: a vipFlag change alone gives dirtyFlags 0x1, and 0x1 &
            // 0x30 is 0, so the click handlers keep their current commands.
            if (((dirtyFlags & 0x30L) != 0) && (viewModel != null)) {
                viewModelVipCommand = viewModel.vipCommand;
                viewModelYearlyCommand = viewModel.yearlyCommand;
                viewModelForeverCommand = viewModel.foreverCommand;
                viewModelMonthlyCommand = viewModel.monthlyCommand;
                viewModelIconCommand = viewModel.iconCommand;
            }
            // 0x31 is vipFlag, model or full invalidation. Example: after setViewModel, dirtyFlags
            // is 0x10, and 0x10 & 0x31 is not 0, so this block runs and rereads vipFlag from the
            // new model.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelVipFlag = viewModel.vipFlag;
                }
                // Slot 0 now listens to the current vipFlag and drops any earlier one. With a null
                // model, viewModelVipFlag stays null and the slot is simply unregistered.
                updateRegistration(0, viewModelVipFlag);
                // A null observable leaves the flag false, so the views get the unselected colours
                // rather than an exception.
                if (viewModelVipFlag != null) {
                    viewModelVipFlagGet = viewModelVipFlag.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(viewModelVipFlagGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x20000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // Each value picks color_000000 or vip_chose_shape when vipFlag is true, and
                // color_808080 or vip_unnchose_shape when it is false. Example: vipFlag true
                // resolves tvVipTitle1 to the color_000000 resource against that view.
                tvVipTitle1Color = viewModelVipFlagGet ? getColorFromResource(this.tvVipTitle1, R.color.color_000000) : getColorFromResource(this.tvVipTitle1, R.color.color_808080);
                llLifetimeBackground = viewModelVipFlagGet ? getDrawableFromResource(this.llLifetime, R.drawable.vip_chose_shape) : getDrawableFromResource(this.llLifetime, R.drawable.vip_unnchose_shape);
                tvVipTitle2Color = viewModelVipFlagGet ? getColorFromResource(this.tvVipTitle2, R.color.color_000000) : getColorFromResource(this.tvVipTitle2, R.color.color_808080);
                tvRestoreColor = viewModelVipFlagGet ? getColorFromResource(this.tvRestore, R.color.color_000000) : getColorFromResource(this.tvRestore, R.color.color_808080);
                tvVipTitle3Color = viewModelVipFlagGet ? getColorFromResource(this.tvVipTitle3, R.color.color_000000) : getColorFromResource(this.tvVipTitle3, R.color.color_808080);
                tvVipTitle4Color = viewModelVipFlagGet ? getColorFromResource(this.tvVipTitle4, R.color.color_000000) : getColorFromResource(this.tvVipTitle4, R.color.color_808080);
            }
            // 0x32 is titleText, model or full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                }
                updateRegistration(1, viewModelTitleText);
                if (viewModelTitleText != null) {
                    // A null field or a null value leaves viewModelTitleTextGet null, and the title is set
                    // to null text.
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }
            // 0x34 is monthlyFlag, model or full invalidation. The monthly colours and background
            // follow the same true/false choice as the vip group.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelMonthlyFlag = viewModel.monthlyFlag;
                }
                updateRegistration(2, viewModelMonthlyFlag);
                if (viewModelMonthlyFlag != null) {
                    viewModelMonthlyFlagGet = viewModelMonthlyFlag.get();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if(viewModelMonthlyFlagGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                tvMonthlyTitleColor = viewModelMonthlyFlagGet ? getColorFromResource(this.tvMonthlyTitle, R.color.color_000000) : getColorFromResource(this.tvMonthlyTitle, R.color.color_808080);
                tvMonthlyUnitColor = viewModelMonthlyFlagGet ? getColorFromResource(this.tvMonthlyUnit, R.color.color_000000) : getColorFromResource(this.tvMonthlyUnit, R.color.color_808080);
                tvMonthlyNoteColor = viewModelMonthlyFlagGet ? getColorFromResource(this.tvMonthlyNote, R.color.color_000000) : getColorFromResource(this.tvMonthlyNote, R.color.color_808080);
                tvLifetimeTitleColor = viewModelMonthlyFlagGet ? getColorFromResource(this.tvLifetimeTitle, R.color.color_000000) : getColorFromResource(this.tvLifetimeTitle, R.color.color_808080);
                tvMonthlyPriceColor = viewModelMonthlyFlagGet ? getColorFromResource(this.tvMonthlyPrice, R.color.color_000000) : getColorFromResource(this.tvMonthlyPrice, R.color.color_808080);
                llMonthlyBackground = viewModelMonthlyFlagGet ? getDrawableFromResource(this.llMonthly, R.drawable.vip_chose_shape) : getDrawableFromResource(this.llMonthly, R.drawable.vip_unnchose_shape);
            }
            // 0x38 is yearlyFlag, model or full invalidation. llYearly and the yearly texts take
            // their colours and background from this flag.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelYearlyFlag = viewModel.yearlyFlag;
                }
                updateRegistration(3, viewModelYearlyFlag);
                if (viewModelYearlyFlag != null) {
                    viewModelYearlyFlagGet = viewModelYearlyFlag.get();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if(viewModelYearlyFlagGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                tvYearlyPriceColor = viewModelYearlyFlagGet ? getColorFromResource(this.tvYearlyPrice, R.color.color_000000) : getColorFromResource(this.tvYearlyPrice, R.color.color_808080);
                tvYearlyNoteColor = viewModelYearlyFlagGet ? getColorFromResource(this.tvYearlyNote, R.color.color_000000) : getColorFromResource(this.tvYearlyNote, R.color.color_808080);
                tvYearlyTitleColor = viewModelYearlyFlagGet ? getColorFromResource(this.tvYearlyTitle, R.color.color_000000) : getColorFromResource(this.tvYearlyTitle, R.color.color_808080);
                tvBuyButtonColor = viewModelYearlyFlagGet ? getColorFromResource(this.tvBuyButton, R.color.color_000000) : getColorFromResource(this.tvBuyButton, R.color.color_808080);
                llYearlyBackground = viewModelYearlyFlagGet ? getDrawableFromResource(this.llYearly, R.drawable.vip_chose_shape) : getDrawableFromResource(this.llYearly, R.drawable.vip_unnchose_shape);
                tvYearlyUnitColor = viewModelYearlyFlagGet ? getColorFromResource(this.tvYearlyUnit, R.color.color_000000) : getColorFromResource(this.tvYearlyUnit, R.color.color_808080);
            }
        }
        // The apply blocks below reuse the exact masks of the compute blocks above. If one mask
        // were widened here alone, a view would receive the default 0 colour or null drawable from
        // a local that was never computed.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onClickCommand(this.ivIcon, viewModelIconCommand, false);
            ViewAdapter.onClickCommand(this.llMonthly, viewModelMonthlyCommand, false);
            ViewAdapter.onClickCommand(this.tvSubtitle, viewModelVipCommand, false);
            ViewAdapter.onClickCommand(this.llYearly, viewModelYearlyCommand, false);
            ViewAdapter.onClickCommand(this.llLifetime, viewModelForeverCommand, false);
        }
        // Example: vipFlag set to true with a model present gives dirtyFlags 0x1. Only the 0x31
        // compute block and this block run, and the titles, restore text and lifetime background
        // change while every other view is left alone.
        if ((dirtyFlags & 0x31L) != 0) {
            this.tvVipTitle1.setTextColor(tvVipTitle1Color);
            this.tvVipTitle2.setTextColor(tvVipTitle2Color);
            this.tvVipTitle3.setTextColor(tvVipTitle3Color);
            this.tvVipTitle4.setTextColor(tvVipTitle4Color);
            ViewBindingAdapter.setBackground(this.llLifetime, llLifetimeBackground);
            this.tvRestore.setTextColor(tvRestoreColor);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setBackground(this.llMonthly, llMonthlyBackground);
            this.tvMonthlyTitle.setTextColor(tvMonthlyTitleColor);
            this.tvMonthlyPrice.setTextColor(tvMonthlyPriceColor);
            this.tvMonthlyUnit.setTextColor(tvMonthlyUnitColor);
            this.tvMonthlyNote.setTextColor(tvMonthlyNoteColor);
            this.tvLifetimeTitle.setTextColor(tvLifetimeTitleColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null model, a null field or a null value all set the title to null text.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapter.setBackground(this.llYearly, llYearlyBackground);
            this.tvYearlyTitle.setTextColor(tvYearlyTitleColor);
            this.tvYearlyPrice.setTextColor(tvYearlyPriceColor);
            this.tvYearlyUnit.setTextColor(tvYearlyUnitColor);
            this.tvYearlyNote.setTextColor(tvYearlyNoteColor);
            this.tvBuyButton.setTextColor(tvBuyButtonColor);
        }
    }

    public static ActivityVipDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Equality is tested on the constant, so a view with a null tag also fails. The exception
        // message carries the tag that was actually found.
        if (!"layout/activity_vip_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipDetailBinding(bindingComponent, view);
    }
}
