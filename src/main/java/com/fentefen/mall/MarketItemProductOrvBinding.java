/*
 * Exposes one OneRecyclerView list under a root view. The constructor maps two slots, clears the
 * root's binding tag, records this binding on the root and marks it dirty. Each executeBindings()
 * pass only zeroes the flags, so callers set up the list through the public field.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

public class MarketItemProductOrvBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final OneRecyclerView orvProduct;
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings() is true until the first pass zeroes the
     * flags.
     */
    private long mDirtyFlags = -1;

    static {
        // The list is found by id in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.orv_product, 1);
    }

    public MarketItemProductOrvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, 0 and 1.
        Object[] objects = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) objects[0];
        // The root is matched by its binding tag, which is cleared after mapping.
        this.rootLayout.setTag(null);
        this.orvProduct = (OneRecyclerView) objects[1];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // A single bit with no variables. Any nonzero value keeps hasPendingBindings() true.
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
        // Rejects every id, since there is nothing to set.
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

    public static MarketItemProductOrvBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; other tags, null
        // included, throw.
        if ("layout/market_item_product_orv_0".equals(view.getTag())) {
            return new MarketItemProductOrvBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
