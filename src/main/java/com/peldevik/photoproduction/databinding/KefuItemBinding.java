/*
 * Binds one list row to a KefuItemViewModel: the row's root layout gets the model's click command,
 * and its text view gets the title of the model's kefuItem. Setting the item or invalidating sets
 * a bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and pushes the values to the views. Instances come from bind, which first checks
 * the root view's layout tag.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;
import com.peldevik.photoproduction.view.KefuItemViewModel;
import com.zalrotia.adcommon.binding.viewadapter.view.ViewAdapter;

public class KefuItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rllUpVersion;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView versionText;
    private KefuItemViewModel item;
    private long dirtyFlags;

    static {
        // Only rll_up_version is found by its id, and it goes into slot 2; slots 0 and 1 are the
        // root layout and the text view read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rll_up_version, 2);
    }

    public KefuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set so nothing counts as clean; invalidateAll below then narrows
        // this to 0x2.
        this.dirtyFlags = -1;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Both views' tags are cleared once they are mapped, since the tags are only needed to
        // find the views.
        this.rootLayout.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        this.rllUpVersion = (RelativeLayout) bindings[2];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything. It lies inside the 0x3 mask that executeBindings
            // tests, so the first pass writes both views even when no item has been set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the binding id of item
        if (1 == variableId) {
            setItem((KefuItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable KefuItemViewModel Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of binding id 1, the item variable, are told it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super constructor got 0 local fields), so a change
        // inside the view model never marks this binding dirty; only setItem or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setItem that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zalrotia.adcommon.binding.command.BindingCommand itemClickCommand = null;
        java.lang.String kefuItemTitle = null;
        com.peldevik.photoproduction.view.KefuItemViewModel item = this.item;
        com.peldevik.photoproduction.model.KefuItem itemKefuItem = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item, or an item whose kefuItem is null, the command and title stay
            // null, and those nulls are what the views receive.
            if (item != null) {
                // read item.clickCommand
                itemClickCommand = item.clickCommand;
                // read item.kefuItem
                itemKefuItem = item.kefuItem;
            }


            if (itemKefuItem != null) {
                // read kefuItem.title
                kefuItemTitle = itemKefuItem.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.rootLayout, itemClickCommand, false);
            TextViewBindingAdapter.setText(this.versionText, kefuItemTitle);
        }
    }

    @NonNull
    public static KefuItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of the kefu_item layout; any other view fails fast here
        // instead of being cast wrongly in the constructor.
        if (!"layout/kefu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KefuItemBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
