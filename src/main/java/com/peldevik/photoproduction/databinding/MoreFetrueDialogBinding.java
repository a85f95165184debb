/*
 * Gives typed access to the views of a dialog layout with four text inputs, a title and two image
 * views. It has no model variables and observes no fields. Its dirty flag only tracks whether the
 * first binding pass has run: invalidateAll sets 0x1, and executeBindings clears it without
 * touching any view.
 */
package com.peldevik.photoproduction.databinding;

import com.peldevik.photoproduction.R;

public class MoreFetrueDialogBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven non-root views are found by id at slots 1 to 7; the root at slot 0 is the only
        // view whose tag is cleared.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.with_ed, 1);
        sViewsWithIds.put(R.id.height_ed, 2);
        sViewsWithIds.put(R.id.min_ed, 3);
        sViewsWithIds.put(R.id.max_ed, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.canel_iv, 6);
        sViewsWithIds.put(R.id.sure_iv, 7);
    }
    // views
    public final android.widget.ImageView cancelIv;
    public final android.widget.EditText heightEd;
    public final android.widget.EditText maxEd;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText minEd;
    public final android.widget.ImageView sureIv;
    public final android.widget.TextView titleTv;
    public final android.widget.EditText withEd;

    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MoreFetrueDialogBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Reserves zero observed-field slots, since the layout binds no observable values.
        super(bindingComponent, root, 0);
        // Eight slots: 0 for the root and 1 to 7 from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cancelIv = (android.widget.ImageView) bindings[6];
        this.heightEd = (android.widget.EditText) bindings[2];
        this.maxEd = (android.widget.EditText) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minEd = (android.widget.EditText) bindings[3];
        this.sureIv = (android.widget.ImageView) bindings[7];
        this.titleTv = (android.widget.TextView) bindings[5];
        this.withEd = (android.widget.EditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; it keeps hasPendingBindings true until the next pass.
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has nothing to apply; clearing the bit is all it does, and afterwards
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MoreFetrueDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this dialog layout and throws RuntimeException
        // showing the tag it found.
        if (!"layout/more_fetrue_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreFetrueDialogBinding(bindingComponent, view);
    }
}
