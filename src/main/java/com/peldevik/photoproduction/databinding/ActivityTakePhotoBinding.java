/*
 * Binds a layout whose RelativeLayout root holds a SurfaceView, a SimpleDraweeView, several
 * LinearLayout and RelativeLayout containers, and ImageViews and TextViews, thirteen id-mapped
 * views in all, each resolved once in the constructor. No view has a bound value and no variable
 * is accepted, so the dirty flag only records whether the first scheduled pass has run.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.peldevik.photoproduction.R;

public class ActivityTakePhotoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 13 come after the root in slot 0, and the array size of 14 passed to
        // mapBindings is one above the highest slot.
        sViewsWithIds.put(R.id.surfaceView, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.camera_album_image, 3);
        sViewsWithIds.put(R.id.iv_camera, 4);
        sViewsWithIds.put(R.id.iv_xuanzhuan, 5);
        sViewsWithIds.put(R.id.camera_top_layout, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.ll_delay, 8);
        sViewsWithIds.put(R.id.iv_delay, 9);
        sViewsWithIds.put(R.id.tv_delay, 10);
        sViewsWithIds.put(R.id.tv_gonglue, 11);
        sViewsWithIds.put(R.id.camera_tips, 12);
        sViewsWithIds.put(R.id.camera_delayed_num, 13);
    }
    // views
    @NonNull
    public final LinearLayout llBottom;
    /**
     * Cast from slot 3. The cast fails if the view with id camera_album_image is not a
     * SimpleDraweeView.
     */
    @NonNull
    public final SimpleDraweeView cameraAlbumImage;
    @NonNull
    public final TextView cameraDelayedNum;
    @NonNull
    public final TextView cameraTips;
    @NonNull
    public final RelativeLayout cameraTopLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivDelay;
    /**
     * Declared as a LinearLayout to match the view with id iv_xuanzhuan in slot 5, so code using
     * it gets a layout, not an ImageView.
     */
    @NonNull
    public final LinearLayout ivXuanzhuan;
    @NonNull
    public final LinearLayout llDelay;
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    public final SurfaceView surfaceView;
    @NonNull
    public final TextView tvDelay;
    @NonNull
    public final TextView tvGonglue;

    /**
     * -1 keeps the binding dirty until invalidateAll sets the single bit 0x1.
     */
    private  long mDirtyFlags = -1;


    public ActivityTakePhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        
        // With 0 observed fields, onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // llBottom is filled from slot 2, the view with id bottom_layout.
        this.llBottom = (LinearLayout) bindings[2];
        this.cameraAlbumImage = (SimpleDraweeView) bindings[3];
        this.cameraDelayedNum = (TextView) bindings[13];
        this.cameraTips = (TextView) bindings[12];
        this.cameraTopLayout = (RelativeLayout) bindings[6];
        this.ivBack = (ImageView)bindings[7];
        this.ivCamera = (ImageView)bindings[4];
        this.ivDelay = (ImageView)bindings[9];
        this.ivXuanzhuan = (LinearLayout) bindings[5];
        this.llDelay = (LinearLayout) bindings[8];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then stores this
        // binding on the root.
        this.root.setTag(null);
        this.surfaceView = (SurfaceView) bindings[1];
        this.tvDelay = (TextView) bindings[10];
        this.tvGonglue = (TextView) bindings[11];
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted, so every id returns false and nothing changes.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock is the whole pass; afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTakePhotoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {

        // Rejects any view whose tag is not this layout's tag string, including a null tag, with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_take_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTakePhotoBinding(bindingComponent, view);
    }

}
