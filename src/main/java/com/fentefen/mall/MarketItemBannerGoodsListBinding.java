/*
 * Gives access to a banner image and a goods list under one root. Construction maps three views,
 * clears the root's binding tag, records this binding on the root and marks it dirty. The dirty
 * state lasts until an executeBindings() pass zeroes it, and invalidateAll() restores it.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.drawable.RoundedImageView;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

/**
 * Binding for market_item_banner_goods_list: a root with an image and a list, both found by id.
 * There are no variables, so executeBindings() pushes nothing.
 */
public class MarketItemBannerGoodsListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final RoundedImageView todayNextImage;
    public final OneRecyclerView todayNextList;
    public final LinearLayout rootLayout;

    static {
        // The image and the list are found by id in slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_today_next, 1);
        sViewsWithIds.put(R.id.orv_today_next, 2);
    }

    public MarketItemBannerGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2.
        Object[] objects = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.todayNextImage = (RoundedImageView) objects[1];
        this.rootLayout = (LinearLayout) objects[0];
        // The root is matched by its binding tag, which is cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.todayNextList = (OneRecyclerView) objects[2];
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind; the pass that follows only clears the flags.
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // One bit is enough without variables. A nonzero value keeps hasPendingBindings() true.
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
        // No id is accepted, since the layout declares nothing to set.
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

    public static MarketItemBannerGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; other tags, null
        // included, throw.
        if ("layout/market_item_banner_goods_list_0".equals(view.getTag())) {
            return new MarketItemBannerGoodsListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
