/*
 * Binds a layout whose root is a LinearLayout holding a toolbar and a column of RelativeLayout
 * rows with their ImageViews and TextViews. Each of the 28 id-mapped views becomes a field that
 * the constructor resolves once. No view has a bound value and no variable is accepted, so the
 * dirty flag only records whether the first scheduled pass has run.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;

public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 28 in the order the ids are added, with 0 reserved for the root. The
        // array size of 29 in the constructor must stay one above the highest slot.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.rll_feedback, 4);
        sViewsWithIds.put(R.id.iv_letter, 5);
        sViewsWithIds.put(R.id.rll_privacy, 6);
        sViewsWithIds.put(R.id.iv_enconding, 7);
        sViewsWithIds.put(R.id.rll_user, 8);
        sViewsWithIds.put(R.id.iv_opinion, 9);
        sViewsWithIds.put(R.id.rll_system, 10);
        sViewsWithIds.put(R.id.iv_policy, 11);
        sViewsWithIds.put(R.id.rll_contact, 12);
        sViewsWithIds.put(R.id.iv_lock, 13);
        sViewsWithIds.put(R.id.rll_add_usenum, 14);
        sViewsWithIds.put(R.id.iv_add_usenum, 15);
        sViewsWithIds.put(R.id.tv_add_usenum, 16);
        sViewsWithIds.put(R.id.rll_usenum, 17);
        sViewsWithIds.put(R.id.iv_usenum, 18);
        sViewsWithIds.put(R.id.tv_usenum, 19);
        sViewsWithIds.put(R.id.rll_version, 20);
        sViewsWithIds.put(R.id.iv_comment, 21);
        sViewsWithIds.put(R.id.tv_version, 22);
        sViewsWithIds.put(R.id.rll_up_version, 23);
        sViewsWithIds.put(R.id.iv_version, 24);
        sViewsWithIds.put(R.id.rll_service, 25);
        sViewsWithIds.put(R.id.iv_service, 26);
        // R.id.tv is used as it stands; it maps to slot 27 and to the field tv.
        sViewsWithIds.put(R.id.tv, 27);
        sViewsWithIds.put(R.id.tv_login_out, 28);
    }
    // views
    @NonNull
    public final ImageView ivAddUsenum;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivComment;
    @NonNull
    public final ImageView ivEnconding;
    @NonNull
    public final ImageView ivLetter;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivOpinion;
    @NonNull
    public final ImageView ivPolicy;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final ImageView ivUsenum;
    @NonNull
    public final ImageView ivVersion;
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    public final RelativeLayout rllAddUsenum;
    @NonNull
    public final RelativeLayout rllContact;
    @NonNull
    public final RelativeLayout rllFeedback;
    @NonNull
    public final RelativeLayout rllPrivacy;
    @NonNull
    public final RelativeLayout rllService;
    @NonNull
    public final RelativeLayout rllSystem;
    @NonNull
    public final RelativeLayout rllUpVersion;
    @NonNull
    public final RelativeLayout rllUsenum;
    @NonNull
    public final RelativeLayout rllUser;
    @NonNull
    public final RelativeLayout rllVersion;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvAddUsenum;
    @NonNull
    public final TextView tvLoginOut;
    @NonNull
    public final TextView tvUsenum;
    @NonNull
    public final TextView tvVersion;

    /**
     * -1 leaves the binding dirty until invalidateAll sets the single bit 0x1.
     */
    private  long mDirtyFlags = -1;


    public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        
        // With 0 observed fields, there is nothing for onFieldChange to handle.
        super(bindingComponent, root, 0);
        // Walks the view tree once, putting each view whose id is in sViewsWithIds into its slot.
        // The casts below fail if a view in the layout changes type.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.ivAddUsenum = (ImageView)bindings[15];
        this.ivBack = (ImageView)bindings[3];
        this.ivComment = (ImageView)bindings[21];
        this.ivEnconding = (ImageView)bindings[7];
        this.ivLetter = (ImageView)bindings[5];
        this.ivLock = (ImageView)bindings[13];
        this.ivOpinion = (ImageView)bindings[9];
        this.ivPolicy = (ImageView)bindings[11];
        this.ivService = (ImageView)bindings[26];
        this.ivUsenum = (ImageView)bindings[18];
        this.ivVersion = (ImageView)bindings[24];
        // Only the root's tag is cleared here. The root is the view that bind checked, and
        // setRootTag below attaches this binding to it.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.rllAddUsenum = (RelativeLayout) bindings[14];
        this.rllContact = (RelativeLayout) bindings[12];
        this.rllFeedback = (RelativeLayout) bindings[4];
        this.rllPrivacy = (RelativeLayout) bindings[6];
        this.rllService = (RelativeLayout) bindings[25];
        this.rllSystem = (RelativeLayout) bindings[10];
        this.rllUpVersion = (RelativeLayout) bindings[23];
        this.rllUsenum = (RelativeLayout) bindings[17];
        this.rllUser = (RelativeLayout) bindings[8];
        this.rllVersion = (RelativeLayout) bindings[20];
        this.titleTv = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        this.tv = (TextView) bindings[27];
        this.tvAddUsenum = (TextView) bindings[16];
        this.tvLoginOut = (TextView) bindings[28];
        this.tvUsenum = (TextView) bindings[19];
        this.tvVersion = (TextView) bindings[22];
        setRootTag(root);
        // Schedules the one pass needed to clear the initial flags; hasPendingBindings returns
        // true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so it sees the latest value of the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so setting any variable on this binding returns false and
        // changes nothing.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the snapshot is the whole pass. After
        // it, hasPendingBindings returns false until invalidateAll is called again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {

        // Rejects any view whose tag is not this layout's tag string, including a null tag, with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

}
