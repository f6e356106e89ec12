/*
 * Exposes the image, name and price views of a single goods item under one root. The constructor
 * maps four slots, clears the root's binding tag, records this binding on the root and marks it
 * dirty. Each executeBindings() pass only zeroes the flags, and invalidateAll() sets them again,
 * so callers write the values through the public fields.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for market_item_goods_single: image, name and price found by id. There are no variables,
 * so executeBindings() only resets flags.
 */
public class MarketItemGoodsSingleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivSingleGoods;
    private long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final TextView tvSingleGoodsName;
    public final TextView tvSingleGoodsPrice;

    static {
        // Slots 1 to 3 are found by id; slot 0, the root, is matched by its binding tag.
        sViewsWithIds.put(R.id.iv_single_goods, 1);
        sViewsWithIds.put(R.id.tv_single_goods_name, 2);
        sViewsWithIds.put(R.id.tv_single_goods_price, 3);
    }

    public MarketItemGoodsSingleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3, one for each view kept.
        Object[] objects = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivSingleGoods = (ImageView) objects[1];
        this.rootLayout = (RelativeLayout) objects[0];
        // Clears the binding tag used for matching the root.
        this.rootLayout.setTag(null);
        this.tvSingleGoodsName = (TextView) objects[2];
        this.tvSingleGoodsPrice = (TextView) objects[3];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // One bit, since there are no variables. Nonzero keeps hasPendingBindings() true until executeBindings() runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    // True while bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, since the layout has nothing to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing to bind; only clears the pending flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MarketItemGoodsSingleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; any other tag throws.
        if ("layout/market_item_goods_single_0".equals(view.getTag())) {
            return new MarketItemGoodsSingleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
