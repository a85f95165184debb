/*
 * Holds the views of the layout tagged "layout/activity_web_view_0" as fields: a toolbar with a
 * title and a back icon, banner and native containers, and a WebView. These views are located by
 * resource id, and the only tag the constructor clears is the root's. The binding takes no
 * variables and observes nothing. Its dirty bit only records that the single pass has not yet run,
 * and executeBindings clears it without touching any view.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;

public class ActivityWebViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps six resource ids to array indices 1 to 6; index 0 is left for the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final LinearLayout bannerViewContainer;
    public final ImageView ivBack;
    private final RelativeLayout root;
    public final LinearLayout nativeViewContainer;
    public final TextView tvTitle;
    public final Toolbar toolBar;
    public final WebView webView;
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.tool_bar, 1);
        viewsWithIds.put(R.id.title_tv, 2);
        viewsWithIds.put(R.id.iv_back, 3);
        viewsWithIds.put(R.id.banner_view_container, 4);
        viewsWithIds.put(R.id.native_view_container, 5);
        viewsWithIds.put(R.id.webview, 6);
    }

    public ActivityWebViewBinding(DataBindingComponent dataBindingComponent, View root) {
        // 0 observable slots, so onFieldChange is never given a slot to handle.
        super(dataBindingComponent, root, 0);

        // Seven entries: the root at index 0 and the six id-mapped views after it.
        Object[] objs = ViewDataBinding.mapBindings(dataBindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.bannerViewContainer = (LinearLayout) objs[4];
        this.ivBack = (ImageView) objs[3];
        this.root = (RelativeLayout) objs[0];
        // Only the root's tag is cleared; the other views keep their tags.
        this.root.setTag(null);
        this.nativeViewContainer = (LinearLayout) objs[5];
        this.tvTitle = (TextView) objs[2];
        this.toolBar = (Toolbar) objs[1];
        this.webView = (WebView) objs[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because the binding has just one state: pending or done.
            mDirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids are accepted, so any setVariable call reports false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock makes hasPendingBindings false once this pass has run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityWebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws RuntimeException, and the message includes the tag that
        // was found.
        if (!"layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebViewBinding(bindingComponent, view);
    }
}
