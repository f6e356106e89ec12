/*
 * Wraps a layout whose root is a ProgressRelativeLayout containing a OneRecyclerView, and gives
 * code direct fields for both after one pass of mapBindings. Construction ends with markAllDirty,
 * which requests a rebind. Because the layout binds no values, executeBindings only resets
 * dirtyFlags to 0, which makes hasPendingBindings return false.
 */
package com.fentefen.mall;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fentefen.mall.widget.onerecycler.OneRecyclerView;
import com.melvabex.library.widgets.pulltorefresh.progresslayout.ProgressRelativeLayout;

public class MarketChildFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final OneRecyclerView orvMarket;
    /**
     * This is the root view itself (slot 0), so the class has no separate root field.
     */
    public final ProgressRelativeLayout progressLayout;
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.orv_market, 1);
    }

    public MarketChildFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.orvMarket = (OneRecyclerView) bindings[1];
        // The cast succeeds only if the inflated layout's top-level view is a
        // ProgressRelativeLayout. Any other root type fails here with a ClassCastException.
        this.progressLayout = (ProgressRelativeLayout) bindings[0];
        this.progressLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from the moment markAllDirty sets the flag to 1 until
            // executeBindings writes 0.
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
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MarketChildFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/market_child_fragment_0".equals(view.getTag())) {
            return new MarketChildFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
