/*
 * Binds the add-goods fragment's list. The root is a ProgressRelativeLayout exposed as
 * progressLayout, and the OneRecyclerView registered under R.id.orv_add_goods is exposed as
 * recyclerView; both are cast from the two-slot array mapBindings builds. No variables are
 * declared, so setVariable refuses every id and executeBindings just clears the dirty flag set by
 * markDirty.
 */
package com.fentefen.mall;

import android.util.SparseIntArray;
import android.view.View;

import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressRelativeLayout;

/**
* DataBinder for R.layout.discovery_add_goods_fragment
*/
public class DiscoveryAddGoodsFragmentBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final OneRecyclerView recyclerView;
    /**
     * This is the root itself, slot 0, so the constructor clears its tag before setRootTag runs.
     */
    public final ProgressRelativeLayout progressLayout;

    static {
        sViewsWithIds.put(R.id.orv_add_goods, 1);
    }

    private long mDirtyFlags = -1L;

    public DiscoveryAddGoodsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (OneRecyclerView) bindings[1];
        this.progressLayout = (ProgressRelativeLayout) bindings[0];
        this.progressLayout.setTag(null);
        setRootTag(view);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Returns false because the constructor registers zero observed fields, so no field change
        // can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static DiscoveryAddGoodsFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or none, stops construction with a RuntimeException.
        if (!"layout/discovery_add_goods_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryAddGoodsFragmentBinding(bindingComponent, view);
    }

}
