/*
 * Caches the views of a list-item layout: a LinearLayout root and a RecyclerView with id
 * rv_country. Once bind or the constructor has mapped them, callers use rvCountry directly. The
 * binding pushes no data itself, and executeBindings only resets the dirty flag that markAllDirty
 * set.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class MarketCountryItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final LinearLayout root;
    /**
     * This is a plain support-library RecyclerView, unlike the OneRecyclerView used by the sibling
     * bindings.
     */
    public final RecyclerView rvCountry;
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.rv_country, 1);
    }

    public MarketCountryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag only after mapBindings has returned. setRootTag then records this
        // binding on the same view.
        this.root.setTag(null);
        this.rvCountry = (RecyclerView) bindings[1];
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the synchronized block, so the lock guards only the flag write, not the
        // scheduling of the rebind.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
        // Reads and zeroes the flag under the same lock that hasPendingBindings and markAllDirty
        // use, so none of them sees a half-finished update.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MarketCountryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/market_country_item_0".equals(view.getTag())) {
            return new MarketCountryItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
