/*
 * Gives typed access to a layout made of a RelativeLayout root and a RecyclerView, with no data
 * bound to either. The constructor maps both views by slot, clears the root's tag and ends with
 * invalidateAll(). executeBindings() then just claims and zeroes the dirty bit, so a pass changes
 * no view. bind() checks the root's tag before constructing.
 */
package com.fentefen.mall;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class GoodsDetailFragmentBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All ones at first, so hasPendingBindings() is true until a pass runs. invalidateAll() in the
     * constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public final RecyclerView rvDetail;
    private final RelativeLayout rootLayout;
    static {
        sViewsWithIds.put(R.id.rv_detail, 1);
    }

    public GoodsDetailFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root, and 1 for the RecyclerView found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvDetail = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit only records that a pass is due. executeBindings() clears it without
                // touching any view.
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
    public static GoodsDetailFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails this check as well, since equals is called on the literal.
        if (!"layout/goods_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsDetailFragmentBinding(bindingComponent, view);
    }
}
