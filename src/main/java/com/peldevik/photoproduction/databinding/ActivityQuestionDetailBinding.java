/*
 * Binds a LinearLayout screen that shows one KefuItem. setItem stores the item, sets dirty bit 0x1
 * and schedules a rebind, and executeBindings later copies the item's title and content into two
 * TextViews. Bit 0x2 is the full-refresh bit that invalidateAll sets, so either bit makes the next
 * pass read the item again. The toolbar, title and back views are only looked up by id and carry
 * no bound values.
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
import android.widget.TextView;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.model.KefuItem;

public class ActivityQuestionDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 3 to 5 because slot 0 goes to the root and slots 1 and 2 go to the two
        // tagged text views whose text is bound; the highest slot, 5, gives the array size of 6.
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView tvContent;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final Toolbar toolBar;
    // variables
    @Nullable
    private KefuItem mItem;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full refresh; -1 marks everything dirty
     * until the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = -1;


    public ActivityQuestionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView)bindings[5];
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root and the two bound text views lose their binding tags once they are mapped, so
        // the tags do not stay on the views.
        this.root.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvContent.setTag(null);
        this.titleTv = (TextView) bindings[4];
        this.toolBar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, so a pending item bit is dropped.
                // Nothing is lost, because the 0x3 mask in executeBindings covers both bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Id 1 is the only variable this layout accepts. Any other id returns false so the
            // caller knows nothing was set, and a value of another type fails the cast.
            case 1 :
                setItem((KefuItem) variable);
                break;
                default:
                    variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable KefuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock, so it cannot be lost between the snapshot and the
            // clear in executeBindings; requestRebind then schedules the pass that reads mItem.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that variable 1 changed; the views themselves are
        // only refreshed by the scheduled pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step, so a change that arrives during the
        // pass sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContent = null;
        java.lang.String itemTitle = null;
        KefuItem item = mItem;

        // Example: after setItem, only bit 0x1 is set, and 0x1 & 0x3 is non-zero, so the title and
        // content are read and written. With flags at 0, both views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both strings stay null and null is passed to both text views
                // instead of throwing.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
        }
    }

    @NonNull
    public static ActivityQuestionDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {

        // Rejects any view whose tag is not this layout's tag string, including a null tag, with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_question_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuestionDetailBinding(bindingComponent, view);
    }

}
