/*
 * Binds a MakePhotoViewModel to an account screen that uses two observable booleans (isVip,
 * isLogin) and three observable strings (accountName, accountHint, nickname). Each observable has
 * its own registration slot and dirty bit. setViewModel sets a bit that covers all five, and
 * invalidateAll sets another that does the same. executeBindings copies and clears the dirty word,
 * re-registers and reads only the observables whose masks are hit, then writes visibility or text
 * to the matching views. Views found by id, such as the menu rows and the login text, are only
 * exposed as fields and get no values here.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.view.MakePhotoViewModel;

public class NewMineFragmentBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    private static final SparseIntArray viewsWithIds;
    
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Only slots 8 to 17 are looked up by id; slots 1 to 7 receive bound values and are found
        // through their tags, which the constructor then clears.
        viewsWithIds.put(R.id.login_tv, 8);
        viewsWithIds.put(R.id.vip_layout, 9);
        viewsWithIds.put(R.id.keufu_center, 10);
        viewsWithIds.put(R.id.feed_back, 11);
        viewsWithIds.put(R.id.yisizhence, 12);
        viewsWithIds.put(R.id.user_xieyi, 13);
        viewsWithIds.put(R.id.system_yisi, 14);
        viewsWithIds.put(R.id.good_commtent, 15);
        viewsWithIds.put(R.id.now_version, 16);
        viewsWithIds.put(R.id.version_update, 17);
    }
    // pending rebind bits; -1 until the first invalidateAll
    private long mDirtyFlags = -1L;
    public final RelativeLayout feedBackLayout;
    public final RelativeLayout goodCommentLayout;
    public final RelativeLayout serviceCenterLayout;
    public final TextView loginText;
    private final LinearLayout rootLayout;
    private final FrameLayout nonVipFrameLayout;
    private final FrameLayout vipFrameLayout;
    private final TextView nicknameText;
    private final LinearLayout accountLayout;
    private final TextView accountNameText;
    private final TextView accountHintText;
    public final TextView versionText;
    public final RelativeLayout systemPrivacyLayout;
    public final TextView vipHintText;
    public final RelativeLayout userAgreementLayout;
    public final RelativeLayout versionUpdateLayout;
    public final FrameLayout vipLayout;
    public final RelativeLayout privacyLayout;
    private MakePhotoViewModel viewModel;

    public NewMineFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots: 0 isVip, 1 accountName, 2 accountHint, 3 nickname, 4 isLogin, in
        // the order onFieldChange dispatches them.
        super(bindingComponent, root, 5);
        // 18 covers the root at slot 0 plus id slots up to 17, versionUpdateLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds);
        this.feedBackLayout = (RelativeLayout) bindings[11];
        this.goodCommentLayout = (RelativeLayout) bindings[15];
        this.serviceCenterLayout = (RelativeLayout) bindings[10];
        this.loginText = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Despite the names, this frame and vipFrameLayout are switched by isLogin in
        // executeBindings, not by isVip.
        this.nonVipFrameLayout = (FrameLayout) bindings[1];
        this.nonVipFrameLayout.setTag(null);
        this.vipFrameLayout = (FrameLayout) bindings[2];
        this.vipFrameLayout.setTag(null);
        this.nicknameText = (TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.accountLayout = (LinearLayout) bindings[4];
        this.accountLayout.setTag(null);
        this.accountNameText = (TextView) bindings[5];
        this.accountNameText.setTag(null);
        this.accountHintText = (TextView) bindings[6];
        this.accountHintText.setTag(null);
        this.versionText = (TextView) bindings[16];
        this.systemPrivacyLayout = (RelativeLayout) bindings[14];
        this.vipHintText = (TextView) bindings[7];
        this.vipHintText.setTag(null);
        this.userAgreementLayout = (RelativeLayout) bindings[13];
        this.versionUpdateLayout = (RelativeLayout) bindings[17];
        // Slot 9 is a separate FrameLayout from the two in slots 1 and 2 and receives no bound
        // value.
        this.vipLayout = (FrameLayout) bindings[9];
        this.privacyLayout = (RelativeLayout) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 isVip, 0x2 accountName, 0x4 accountHint, 0x8 nickname, 0x10
                // isLogin, 0x20 new view model, 0x40 full refresh. 0x40 sits in every mask
                // executeBindings tests, so every bound view is recomputed.
                mDirtyFlags = 0x40L;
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
        // Only id 1, the view model, is accepted; other ids return false.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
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
            // 0x20 is part of each per-observable mask (0x61, 0x62, 0x64, 0x68, 0x70). A new model
            // therefore re-registers all five slots and refreshes every bound view.
            mDirtyFlags |= 0x20L;
        }
        // Same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must match the first argument of the corresponding updateRegistration
        // call in executeBindings, or a change would set the wrong dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeIsVip((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAccountName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAccountHint((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeNickname((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeIsLogin((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsVip(ObservableBoolean IsVip, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks a change; other field ids return false and lead to no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAccountName(ObservableField<String> AccountName, int fieldId) {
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
    private boolean onChangeAccountHint(ObservableField<String> AccountHint, int fieldId) {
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
    private boolean onChangeNickname(ObservableField<String> Nickname, int fieldId) {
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
    private boolean onChangeIsLogin(ObservableBoolean IsLogin, int fieldId) {
        // Bit 0x10 feeds the three visibility writes guarded by mask 0x70.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Because the word is cleared under the lock, a change arriving after this point sets
            // a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoginViewGoneViewVisible = 0;
        com.peldevik.photoproduction.view.MakePhotoViewModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelIsVip = null;
        java.lang.String viewModelAccountNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAccountName = null;
        int viewModelIsVipViewVisibleViewGone = 0;
        int viewModelIsLoginViewVisibleViewGone = 0;
        java.lang.String viewModelAccountHintGet = null;
        java.lang.String viewModelNicknameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAccountHint = null;
        boolean viewModelIsVipGet = false;
        boolean viewModelIsLoginGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        android.databinding.ObservableBoolean viewModelIsLogin = null;

        // 0x7f is the union of all seven change bits; with none set, nothing is read or registered
        // and every later mask test fails too.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 = 0x40 | 0x20 | 0x1: full refresh, new model or isVip change.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVip
                        viewModelIsVip = viewModel.isVip;
                    }
                // Re-registering on each pass keeps slot 0 tied to the current model's isVip; with
                // no model it passes null and drops the old listener.
                updateRegistration(0, viewModelIsVip);


                    if (viewModelIsVip != null) {
                        // read viewModel.isVip.get()
                        viewModelIsVipGet = viewModelIsVip.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsVipGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read (viewModel.isVip.get()) ? (View.VISIBLE) : (View.GONE)
                    viewModelIsVipViewVisibleViewGone = ((viewModelIsVipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: after accountName gets a new value only 0x2 is set. 0x2 & 0x61, 0x64, 0x68
            // and 0x70 are all 0, so only this block runs and only accountNameText is rewritten at
            // the end.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountName
                        viewModelAccountName = viewModel.accountName;
                    }
                updateRegistration(1, viewModelAccountName);


                    // A missing model or field leaves the string null, and that null is passed on
                    // to setText.
                    if (viewModelAccountName != null) {
                        // read viewModel.accountName.get()
                        viewModelAccountNameGet = viewModelAccountName.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountHint
                        viewModelAccountHint = viewModel.accountHint;
                    }
                updateRegistration(2, viewModelAccountHint);


                    if (viewModelAccountHint != null) {
                        // read viewModel.accountHint.get()
                        viewModelAccountHintGet = viewModelAccountHint.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                updateRegistration(3, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
            // 0x70 = 0x40 | 0x20 | 0x10: full refresh, new model or isLogin change.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLogin
                        viewModelIsLogin = viewModel.isLogin;
                    }
                updateRegistration(4, viewModelIsLogin);


                    // A missing model or isLogin leaves the boolean false, which gives the
                    // logged-out visibilities.
                    if (viewModelIsLogin != null) {
                        // read viewModel.isLogin.get()
                        viewModelIsLoginGet = viewModelIsLogin.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsLoginGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsLoginGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read (viewModel.isLogin.get()) ? (View.GONE) : (View.VISIBLE)
                    viewModelIsLoginViewGoneViewVisible = ((viewModelIsLoginGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (viewModel.isLogin.get()) ? (View.VISIBLE) : (View.GONE)
                    viewModelIsLoginViewVisibleViewGone = ((viewModelIsLoginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // With isLogin true, nonVipFrameLayout is GONE while vipFrameLayout and vipHintText are
        // VISIBLE; with false the first is VISIBLE and the other two GONE. The two frames are
        // never shown together.
        if ((dirtyFlags & 0x70L) != 0) {

            this.nonVipFrameLayout.setVisibility(viewModelIsLoginViewGoneViewVisible);
            this.vipFrameLayout.setVisibility(viewModelIsLoginViewVisibleViewGone);
            this.vipHintText.setVisibility(viewModelIsLoginViewVisibleViewGone);
        }
        // Each text write uses the same mask as its read block, so a text view is only rewritten
        // when its value was just read.
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, viewModelNicknameGet);
        }
        // accountLayout depends on isVip alone, independent of isLogin.
        if ((dirtyFlags & 0x61L) != 0) {

            this.accountLayout.setVisibility(viewModelIsVipViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountNameText, viewModelAccountNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountHintText, viewModelAccountHintGet);
        }
    }

    public static NewMineFragmentBinding bindView(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this check and throws before construction.
        if (!"layout/fragment_new_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewMineFragmentBinding(bindingComponent, view);
    }
}
