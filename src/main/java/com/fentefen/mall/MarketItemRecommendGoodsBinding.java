/*
 * Keeps typed references to a recommendation row's root LinearLayout and its RecyclerView, and
 * binds no data. The constructor finds both views through mapBindings, then calls invalidateAll,
 * which sets the one dirty bit and schedules executeBindings. That pass only clears the bit, after
 * which hasPendingBindings reports false. bind builds an instance only for a root carrying this
 * layout's tag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class MarketItemRecommendGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView recommendList;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // The list is located by this id and goes to slot 1 of the bindings array.
        sViewsWithIds.put(R.id.orv_recommend, 1);
    }

    public MarketItemRecommendGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recommendList = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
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
        synchronized (this) {
            // With no expressions to apply, the pass consists of clearing the flag under the lock.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MarketItemRecommendGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, falls through to the exception.
        if ("layout/market_item_recommend_goods_0".equals(view.getTag())) {
            return new MarketItemRecommendGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
