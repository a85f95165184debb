/*
 * Holds the layout tagged "layout/fragment_function_0" with a CoordinatorLayout root and sixteen
 * views located by resource id: a top RelativeLayout, a LinearLayout, a RecyclerView and thirteen
 * TextViews. Each is exposed as a public final field. The binding takes no variables and observes
 * nothing, so its work ends with the constructor mapping the views. After that it only sets and
 * clears a single dirty bit.
 */
package com.peldevik.photoproduction.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevik.photoproduction.R;

public class FragmentFunctionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Holds sixteen resource ids, each mapped to the array index where mapBindings puts that view.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final LinearLayout llClassify;
    private final CoordinatorLayout root;
    public final RecyclerView recyclerView;
    public final RelativeLayout rllTop;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv4;
    public final TextView tvAll;
    public final TextView tvCunzhao;
    public final TextView tvIt;
    public final TextView tvJianzhu;
    public final TextView tvLvyou;
    public final TextView tvShenfen;
    public final TextView tvXueli;
    public final TextView tvYiyao;
    public final TextView tvYuyan;
    public final TextView tvZhengzhao;
    private long mDirtyFlags = -1L;

    static {
        // Indices 1 to 16 are used by id-mapped views; 0 is left for the root, so the array passed
        // to mapBindings needs 17 slots.
        viewsWithIds.put(R.id.rll_top, 1);
        viewsWithIds.put(R.id.tv_1, 2);
        viewsWithIds.put(R.id.tv_2, 3);
        viewsWithIds.put(R.id.tv_cunzhao, 4);
        viewsWithIds.put(R.id.tv_zhengzhao, 5);
        viewsWithIds.put(R.id.ll_classify, 6);
        viewsWithIds.put(R.id.tv_xueli, 7);
        viewsWithIds.put(R.id.tv_lvyou, 8);
        viewsWithIds.put(R.id.tv_jianzhu, 9);
        viewsWithIds.put(R.id.tv_yiyao, 10);
        viewsWithIds.put(R.id.tv_yuyan, 11);
        viewsWithIds.put(R.id.tv_shenfen, 12);
        viewsWithIds.put(R.id.tv_it, 13);
        viewsWithIds.put(R.id.tv_all, 14);
        viewsWithIds.put(R.id.tv_4, 15);
        viewsWithIds.put(R.id.recycler_view, 16);
    }

    public FragmentFunctionBinding(DataBindingComponent dataBindingComponent, View root) {
        // 0 observable slots, so onFieldChange has nothing to dispatch.
        super(dataBindingComponent, root, 0);

        // Builds the 17-entry array; the field assignments below read from it by the same indices
        // as in viewsWithIds.
        Object[] objs = ViewDataBinding.mapBindings(dataBindingComponent, root, 17, includedLayouts, viewsWithIds);
        this.llClassify = (LinearLayout) objs[6];
        this.root = (CoordinatorLayout) objs[0];
        // Only the root's tag is cleared; the sixteen id-mapped views keep their tags.
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) objs[16];
        this.rllTop = (RelativeLayout) objs[1];
        this.tv1 = (TextView) objs[2];
        this.tv2 = (TextView) objs[3];
        this.tv4 = (TextView) objs[15];
        this.tvAll = (TextView) objs[14];
        this.tvCunzhao = (TextView) objs[4];
        this.tvIt = (TextView) objs[13];
        this.tvJianzhu = (TextView) objs[9];
        this.tvLvyou = (TextView) objs[8];
        this.tvShenfen = (TextView) objs[12];
        this.tvXueli = (TextView) objs[7];
        this.tvYiyao = (TextView) objs[10];
        this.tvYuyan = (TextView) objs[11];
        this.tvZhengzhao = (TextView) objs[5];
        // Registers this binding on the root, then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1L with the one bit this binding uses.
            mDirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids are accepted, so every call reports false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is ever registered with a slot.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only takes and clears the dirty bit; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentFunctionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException on a null or different tag; otherwise a new binding is built
        // around the given view.
        if (!"layout/fragment_function_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFunctionBinding(bindingComponent, view);
    }
}
