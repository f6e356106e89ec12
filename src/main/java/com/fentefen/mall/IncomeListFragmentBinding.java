/*
 * Exposes the views of a LinearLayout root holding two TextViews, an ImageView and a
 * OneRecyclerView, with no data bound to them. The constructor maps five slots, clears the root's
 * tag and calls invalidateAll(). executeBindings() only claims and zeroes the dirty bit, and
 * bind() checks the root's tag first.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

public class IncomeListFragmentBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    /**
     * All ones at start, so hasPendingBindings() is true before the first pass.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivHelp;
    public final OneRecyclerView orv;
    public final TextView textView1;
    public final TextView tvRebateDetail;
    static {
        sViewsWithIds.put(R.id.text_view_1, 1);
        sViewsWithIds.put(R.id.tv_rebate_detail, 2);
        sViewsWithIds.put(R.id.iv_help, 3);
        sViewsWithIds.put(R.id.orv, 4);
    }

    public IncomeListFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, and 1 to 4 come from the ids in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivHelp = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orv = (OneRecyclerView) bindings[4];
        this.textView1 = (TextView) bindings[1];
        this.tvRebateDetail = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because the only thing it records is that a pass is due; the
                // pass itself changes no view.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static IncomeListFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws before any view is mapped.
        if (!"layout/income_list_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncomeListFragmentBinding(bindingComponent, view);
    }
}
