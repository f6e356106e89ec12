/*
 * Keeps typed references to a star-style card's root LinearLayout and its RecyclerView, and binds
 * nothing from data. The constructor maps both views, stores the binding on the root and calls
 * invalidateAll. The scheduled executeBindings pass only clears the one dirty bit, so
 * hasPendingBindings then turns false. bind accepts only a root tagged with this layout's tag.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class MarketStarStyleItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final RecyclerView starList;
    private final LinearLayout rootLayout;

    static {
        // The list is located by this id and placed in slot 1.
        sViewsWithIds.put(R.id.orv_star, 1);
    }

    public MarketStarStyleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 the list; the casts below depend on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Cast to the plain RecyclerView type, so any subclass in the layout is accepted.
        this.starList = (RecyclerView) bindings[1];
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
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MarketStarStyleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, leads to the exception below.
        if ("layout/market_star_style_item_0".equals(view.getTag())) {
            return new MarketStarStyleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
