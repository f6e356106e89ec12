/*
 * Exposes a country item's image and name views under one root. The constructor maps three slots,
 * clears the root's binding tag, records this binding on the root and marks it dirty. The next
 * executeBindings() pass zeroes the flags, so hasPendingBindings() turns false until
 * invalidateAll() runs.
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
 * Binding for market_item_country: a flag image and a name text found by id. There are no
 * variables, so nothing is bound in executeBindings().
 */
public class MarketItemCountryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivCountry;
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final TextView tvItemCountry;

    static {
        // Slot 1 is the image and slot 2 the name text, both found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_country, 1);
        sViewsWithIds.put(R.id.tv_item_country, 2);
    }

    public MarketItemCountryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2.
        Object[] objects = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivCountry = (ImageView) objects[1];
        this.rootLayout = (RelativeLayout) objects[0];
        // The root is matched by its binding tag, which is cleared after mapping.
        this.rootLayout.setTag(null);
        this.tvItemCountry = (TextView) objects[2];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Any nonzero value marks work pending for hasPendingBindings().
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

    public static MarketItemCountryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's marker string is accepted; anything else
        // throws.
        if ("layout/market_item_country_0".equals(view.getTag())) {
            return new MarketItemCountryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
