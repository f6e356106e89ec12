/*
 * Exposes a root frame and one RecyclerView for a layout that binds no data. The constructor maps
 * two slots and schedules a rebind. executeBindings only resets the pending flag, and filling the
 * list is left to callers.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class DiscoveryDetailRecommendSkuBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The only view found by id. Slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    private final FrameLayout rootLayout;
    public final RecyclerView recyclerView;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public DiscoveryDetailRecommendSkuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 2 covers the root plus the single listed view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared after capture, as in the other bindings.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
    
    /**
     * A root without this layout's tag, or with none, throws before any cast is tried.
     */
    public static DiscoveryDetailRecommendSkuBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/discovery_detail_recommend_sku_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new DiscoveryDetailRecommendSkuBinding(bindingComponent, view);
    }
}
