/*
 * Binds a photo screen to a MakePhotoViewModel. Four of the model's ObservableField<String>
 * members drive one image and three texts, and the other views are only looked up by id.
 * setViewModel, or a change in an observed field, sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings then reads only the fields whose bits are set, renews the listeners on
 * them and pushes the values into the views. Bits 0x1 to 0x8 stand for subtitle, tips, url and
 * makeTips, 0x10 for a new view model and 0x20 for a full refresh, and each view's mask joins its
 * own bit with the last two.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.view.MakePhotoViewModel;

public class ActivitySavePhotoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 22 come after the root in slot 0 and the four bound views in slots 1 to 4.
        // The highest slot, 22, gives the array size of 23 used in the constructor.
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.title_tv, 6);
        sViewsWithIds.put(R.id.back_tv, 7);
        sViewsWithIds.put(R.id.ll_bottom, 8);
        sViewsWithIds.put(R.id.tv_photo_album, 9);
        sViewsWithIds.put(R.id.tv_take_picture, 10);
        sViewsWithIds.put(R.id.sava_tv, 11);
        sViewsWithIds.put(R.id.rll_detail, 12);
        sViewsWithIds.put(R.id.rll_photo, 13);
        sViewsWithIds.put(R.id.rll_left, 14);
        sViewsWithIds.put(R.id.pic_rel, 15);
        sViewsWithIds.put(R.id.rll_size, 16);
        sViewsWithIds.put(R.id.tv_specification, 17);
        sViewsWithIds.put(R.id.tv_pixel, 18);
        sViewsWithIds.put(R.id.tv_print, 19);
        sViewsWithIds.put(R.id.tv_resolution, 20);
        sViewsWithIds.put(R.id.tv_dpi, 21);
        sViewsWithIds.put(R.id.tv_money, 22);
    }
    // views
    @NonNull
    public final TextView backTv;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    private final android.widget.RelativeLayout root;
    /**
     * Shows the image named by viewModel.url. It is reached through binding slot 1 rather than
     * through an entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.ImageView ivPhoto;
    @NonNull
    public final android.support.v7.widget.RecyclerView picRel;
    @NonNull
    public final RelativeLayout rllDetail;
    @NonNull
    public final RelativeLayout rllLeft;
    @NonNull
    public final RelativeLayout rllPhoto;
    @NonNull
    public final RelativeLayout rllSize;
    @NonNull
    public final TextView savaTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvDpi;
    /**
     * tvHint, tvSubtitle and tvMakeTip take their text from the view model's tips, subtitle and
     * makeTips fields, in slots 4, 2 and 3.
     */
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final TextView tvPhotoAlbum;
    @NonNull
    public final TextView tvPixel;
    @NonNull
    public final TextView tvPrint;
    @NonNull
    public final TextView tvResolution;
    @NonNull
    public final TextView tvSpecification;
    @NonNull
    public final TextView tvTakePicture;
    @NonNull
    public final android.widget.TextView tvMakeTip;
    // variables
    @Nullable
    private MakePhotoViewModel mViewModel;

    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with the
     * full-refresh bit 0x20.
     */
    private  long mDirtyFlags = -1;


    public ActivitySavePhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        
        // 4 is the number of observed fields. Local ids 0 to 3 in updateRegistration and
        // onFieldChange index these slots, so adding an observed field means raising this count.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.backTv = (TextView) bindings[7];
        this.llBottom = (LinearLayout) bindings[8];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Each bound view drops its binding tag as soon as it is mapped; the id-only views are
        // cast without touching tags.
        this.root.setTag(null);
        this.ivPhoto = (android.widget.ImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.picRel = (android.support.v7.widget.RecyclerView) bindings[15];
        this.rllDetail = (RelativeLayout) bindings[12];
        this.rllLeft = (RelativeLayout) bindings[14];
        this.rllPhoto = (RelativeLayout) bindings[13];
        this.rllSize = (RelativeLayout) bindings[16];
        this.savaTv = (TextView) bindings[11];
        this.titleTv = (TextView) bindings[6];
        this.toolBar = (Toolbar) bindings[5];
        this.tvDpi = (TextView) bindings[21];
        this.tvHint = (android.widget.TextView) bindings[4];
        this.tvHint.setTag(null);
        this.tvMoney = (TextView) bindings[22];
        this.tvSubtitle = (android.widget.TextView) bindings[2];
        this.tvSubtitle.setTag(null);
        this.tvPhotoAlbum = (TextView) bindings[9];
        this.tvPixel = (TextView) bindings[18];
        this.tvPrint = (TextView) bindings[19];
        this.tvResolution = (TextView) bindings[20];
        this.tvSpecification = (TextView) bindings[17];
        this.tvTakePicture = (TextView) bindings[10];
        this.tvMakeTip = (android.widget.TextView) bindings[3];
        this.tvMakeTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 has a bit of its own that every mask in executeBindings includes, so one
                // refresh re-reads and rewrites all four views.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Only variable id 1 is accepted, and its value must be a MakePhotoViewModel or the
            // cast fails; any other id returns false.
            case 1 :
                setViewModel((MakePhotoViewModel) variable);
                break;
                default:
                    variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MakePhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four masks, so a new view model re-reads every field and moves
            // each listener from the old model's field to the new one.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Called by the listeners that updateRegistration sets up. localFieldId is the slot given
        // there: 0 for subtitle, 1 for tips, 2 for url and 3 for makeTips. Returning true asks the
        // base class to schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTips((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelUrl((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelMakeTips((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableField reports when set is called.
            // Any other id leaves the flags alone and returns false.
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
     * Follows the subtitle handler, using bit 0x2 for tips.
     */
    private boolean onChangeViewModelTips(ObservableField<String> ViewModelTips, int fieldId) {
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
    /**
     * Follows the subtitle handler, using bit 0x4 for url.
     */
    private boolean onChangeViewModelUrl(ObservableField<String> ViewModelUrl, int fieldId) {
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
    /**
     * Follows the subtitle handler, using bit 0x8 for makeTips.
     */
    private boolean onChangeViewModelMakeTips(ObservableField<String> ViewModelMakeTips, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step, so a field change during the
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrlGetValue = null;
        java.lang.String viewModelTipsGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelTips = null;
        MakePhotoViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        java.lang.String viewModelMakeTipsGetValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelMakeTips = null;

        // 0x3f covers all six bits. If none is set, no field is read, and the view code below is
        // skipped too, since each of its masks lies within 0x3f.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: when only the subtitle field changes, the flags are 0x1. 0x1 & 0x31 is
            // non-zero, but 0x1 & 0x32, 0x34 and 0x38 are all zero, so only the subtitle is read
            // and only tvSubtitle is written.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                }
                // Runs even when the model or the field is null, so the listener on an earlier
                // field is removed rather than left attached.
                updateRegistration(0, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // A null model or field leaves the value null, and that null is then passed on
                    // to the view.
                    viewModelSubtitleGetValue = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelTips = viewModel.tips;
                }
                updateRegistration(1, viewModelTips);
                if (viewModelTips != null) {
                    viewModelTipsGetValue = viewModelTips.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelUrl = viewModel.url;
                }
                updateRegistration(2, viewModelUrl);
                if (viewModelUrl != null) {
                    viewModelUrlGetValue = viewModelUrl.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelMakeTips = viewModel.makeTips;
                }
                updateRegistration(3, viewModelMakeTips);
                if (viewModelMakeTips != null) {
                    viewModelMakeTipsGetValue = viewModelMakeTips.get();
                }
            }
        }
        // Each view is written under the same mask used to read its value, so a view is touched
        // only when its value was just read; otherwise the local would still hold its initial
        // null.
        if ((dirtyFlags & 0x34L) != 0) {

            // The url string, which may be null, goes to ImageBindingAdapter.setImageUrl together
            // with ivPhoto.
            com.peldevik.photoproduction.util.ImageBindingAdapter.setImageUrl(this.ivPhoto, viewModelUrlGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, viewModelTipsGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMakeTip, viewModelMakeTipsGetValue);
        }
    }

    @NonNull
    public static ActivitySavePhotoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {

        // Rejects any view whose tag is not this layout's tag string, including a null tag, before
        // any field is cast.
        if (!"layout/activity_save_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySavePhotoBinding(bindingComponent, view);
    }

}
